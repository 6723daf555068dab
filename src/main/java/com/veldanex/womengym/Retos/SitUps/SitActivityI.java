package com.veldanex.womengym.Retos.SitUps;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 9 of the sit-up challenge: R.array.Push9, kept in "SitActivityI".
 */
public class SitActivityI extends ChecklistActivity {

    public SitActivityI() {
        super(R.array.Push9, "SitActivityI", R.drawable.thumb, true);
    }
}
