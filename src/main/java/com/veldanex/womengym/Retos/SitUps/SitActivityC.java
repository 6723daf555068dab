package com.veldanex.womengym.Retos.SitUps;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 3 of the sit-up challenge: R.array.Push3, kept in "SitActivityC".
 */
public class SitActivityC extends ChecklistActivity {

    public SitActivityC() {
        super(R.array.Push3, "SitActivityC", R.drawable.thumb, true);
    }
}
