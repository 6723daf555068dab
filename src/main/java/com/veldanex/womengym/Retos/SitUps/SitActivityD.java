package com.veldanex.womengym.Retos.SitUps;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 4 of the sit-up challenge: R.array.Push4, kept in "SitActivityD".
 */
public class SitActivityD extends ChecklistActivity {

    public SitActivityD() {
        super(R.array.Push4, "SitActivityD", R.drawable.thumb, true);
    }
}
