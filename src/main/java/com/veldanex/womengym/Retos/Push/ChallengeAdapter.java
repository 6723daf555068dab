package com.veldanex.womengym.Retos.Push;

import android.content.Context;

import com.veldanex.womengym.Retos.WeekAdapter;
import com.veldanex.womengym.Retos.WeekRoutine;

/**
 * Lists WeekRoutine.pushupWeeks. Week 1 opens PushActivityA; the other weeks have no screen.
 */
public class ChallengeAdapter extends WeekAdapter {

    public ChallengeAdapter(Context context) {
        super(context, WeekRoutine.pushupWeeks, PushActivityA.class);
    }
}
