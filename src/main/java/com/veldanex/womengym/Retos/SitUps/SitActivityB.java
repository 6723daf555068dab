package com.veldanex.womengym.Retos.SitUps;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 2 of the sit-up challenge: R.array.Push2, kept in "SitActivityB".
 */
public class SitActivityB extends ChecklistActivity {

    public SitActivityB() {
        super(R.array.Push2, "SitActivityB", R.drawable.thumb, true);
    }
}
