package com.veldanex.womengym.Retos.SitUps;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 5 of the sit-up challenge: R.array.Push5, kept in "SitActivityE".
 */
public class SitActivityE extends ChecklistActivity {

    public SitActivityE() {
        super(R.array.Push5, "SitActivityE", R.drawable.thumb, true);
    }
}
