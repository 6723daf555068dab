package com.veldanex.womengym.Retos.SitUps;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 7 of the sit-up challenge: R.array.Push7, kept in "SitActivityG".
 */
public class SitActivityG extends ChecklistActivity {

    public SitActivityG() {
        super(R.array.Push7, "SitActivityG", R.drawable.thumb, true);
    }
}
