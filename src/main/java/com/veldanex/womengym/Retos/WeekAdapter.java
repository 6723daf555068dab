package com.veldanex.womengym.Retos;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The sit-up week list over another list of weeks: row i opens the i-th given checklist. A week
 * with no checklist (null or past the end) opens nothing.
 */
public class WeekAdapter extends com.veldanex.womengym.Retos.SitUps.ChallengeAdapter {

    private final List<WeekRoutine> weeks;
    private final Class<?>[] checklists;

    public WeekAdapter(Context context, List<WeekRoutine> weeks, Class<?>... checklists) {
        super(context);
        this.weeks = weeks;
        this.checklists = checklists;
    }

    @Override
    public int getItemCount() {
        return weeks.size();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position >= 0 && position < checklists.length && checklists[position] != null) {
            getContext().startActivity(new Intent(getContext(), checklists[position]));
        }
    }

    @Override
    public void bindHolder(ChallengeViewHolder holder, int i) {
        WeekRoutine week = weeks.get(i);
        Glide.with(holder.itemView.getContext())
                .load(week.getImageResId())
                .centerCrop()
                .into(holder.imageView);
        holder.titleView.setText(week.getWeekNameResId());
        holder.daysView.setText(week.getDaysResId());
    }
}
