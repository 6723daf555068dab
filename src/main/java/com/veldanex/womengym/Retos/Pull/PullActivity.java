package com.veldanex.womengym.Retos.Pull;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.SitUps.SitActivity;
import com.veldanex.womengym.Retos.WeekAdapter;
import com.veldanex.womengym.Retos.WeekRoutine;

/**
 * The sit-up week list over WeekRoutine.pullupWeeks. Weeks 2 to 5 open PullActivityB to E; the
 * other weeks have no screen.
 */
public class PullActivity extends SitActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((RecyclerView) findViewById(R.id.reciclador)).setAdapter(new WeekAdapter(this, WeekRoutine.pullupWeeks,
                null, PullActivityB.class, PullActivityC.class, PullActivityD.class, PullActivityE.class));
    }
}
