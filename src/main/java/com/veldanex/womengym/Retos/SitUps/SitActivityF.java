package com.veldanex.womengym.Retos.SitUps;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 6 of the sit-up challenge: R.array.Push6, kept in "SitActivityF".
 */
public class SitActivityF extends ChecklistActivity {

    public SitActivityF() {
        super(R.array.Push6, "SitActivityF", R.drawable.thumb, true);
    }
}
