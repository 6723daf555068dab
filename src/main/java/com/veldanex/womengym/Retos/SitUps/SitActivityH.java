package com.veldanex.womengym.Retos.SitUps;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 8 of the sit-up challenge: R.array.Push8, kept in "SitActivityH".
 */
public class SitActivityH extends ChecklistActivity {

    public SitActivityH() {
        super(R.array.Push8, "SitActivityH", R.drawable.thumb, true);
    }
}
