/*
 * Shows the first day's exercise list in a one-column RecyclerView with a banner ad underneath,
 * and opens a detail screen when an exercise is tapped. onCreateView builds the view, loads the ad
 * and fills the list. onItemClick writes the tapped exercise's fields into the "spWords"
 * preferences, then starts DetailActivityRutina. The lifecycle overrides pass pause, resume and
 * destroy on to the banner in adView.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;
import com.veldanex.womengym.Rutinas.Gym.Rutina20.adapters.Day1ExerciseAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class WorkoutDay1Fragment extends Fragment implements Day1ExerciseAdapter.Day1ItemClickListener {

	
private RecyclerView recyclerView;
Day1ExerciseAdapter adapter;
/**
 * This list is recreated on every onCreateView, so a rebuilt view holds seven entries again rather
 * than fourteen. Its order is the position order that onItemClick receives.
 */
private List<Exercise> exercises;

private AdView adView;

private SharedPreferences preferences;
private SharedPreferences.Editor editor;

@Override
public View onCreateView(LayoutInflater inflater,
ViewGroup container, Bundle savedInstanceState) {
View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
	
getActivity().setTitle(R.string.dia1);

// onCreateView can run again on the same fragment instance, so the banner from an earlier view is
// destroyed before this field is overwritten.
if (adView != null) adView.destroy();
adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
loadAd();

// The Day 5 fragment below uses the same file name and the same keys.
preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

exercises = new ArrayList<Exercise>();
recyclerView = (RecyclerView)rootView.findViewById(R.id.recicladort);
		adapter = new Day1ExerciseAdapter(getActivity(), exercises);
		recyclerView.setHasFixedSize(true);
		adapter.setItemClickListener(this);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// A span count of 1 makes the grid a single vertical column.
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
		recyclerView.setAdapter(adapter);
		populateExercises();
		
return rootView;
}

private void loadAd() {
	AdRequest adRequest = new AdRequest.Builder()
	.addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
	.build();
	adView.loadAd(adRequest);
	// The listener is attached after the request is sent. Both callbacks are empty, so load and
	// close events have no effect.
	adView.setAdListener(new AdListener() {

	    @Override
	    public void onAdLoaded() {
	    }

	    @Override
		public void onAdClosed() {
	    }
	});}

private void populateExercises() {
Exercise exercise;
// The series and repetition counts are strings, so the final cardio entry can pair the tiempo hint
// with "30 Min" instead of a repetition number.
exercise = new Exercise(R.string.Pecho1, R.string.musculo_1, R.drawable.pechoa, "4KB8MyCtOR8", R.string.PEC1, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f1_1");
exercises.add(exercise);
exercise = new Exercise(R.string.Espalda1, R.string.musculo_2, R.drawable.espaldaa, "RFRy-W6HsbE", R.string.ESP1, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f1_2");
exercises.add(exercise);
exercise = new Exercise(R.string.Piernas1, R.string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f1_3");
exercises.add(exercise);
exercise = new Exercise(R.string.Abdomen1, R.string.musculo_6, R.drawable.abdomena, "eiAHzwimr0M", R.string.ABD1, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f1_4");
exercises.add(exercise);
exercise = new Exercise(R.string.Hombros1, R.string.musculo_7, R.drawable.hombrosa, "oBbSiiTj2C0", R.string.HOM1, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f1_5");
exercises.add(exercise);
exercise = new Exercise(R.string.Triceps1, R.string.musculo_8, R.drawable.tricepsa, "VV0HolXvIPw", R.string.TRI1, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f1_6");
exercises.add(exercise);
exercise = new Exercise(R.string.cardio2, R.string.cardio, R.drawable.cardio2, "nkOGrY5O_vA", R.string.cardio2Desc, R.string.hint_series, "1", R.string.tiempo, "30 Min", "W_gym_r20_f1_7");
exercises.add(exercise);
}
	
@Override
public void onItemClick(View v, int pos) {
// pos indexes the list directly, so an index outside 0..6 throws IndexOutOfBoundsException.
Exercise exercise = exercises.get(pos);
int image_e = exercise.getImage(),
title_e = exercise.getTitle(),
series_e = exercise.getSeriesHint();
String s_e = exercise.getSeriesCount();
int amount_e = exercise.getRepsHint();
String a_e = exercise.getRepsCount();
String gif_e = exercise.getVideoId();
int texto_e = exercise.getDescription();
String et_e = exercise.getTag();

// Every click overwrites the same nine keys, so the store only holds the last exercise tapped.
editor = preferences.edit();
editor.putInt("imagen", image_e);
editor.putInt("titulo", title_e);
editor.putInt("series", series_e);
editor.putString("series_a", s_e);
editor.putInt("cantidad", amount_e);
editor.putString("cantidad_a", a_e);
editor.putString("gif", gif_e);
editor.putInt("texto", texto_e);
editor.putString("editText", et_e);
// commit writes synchronously, and its boolean result is ignored. The values are therefore stored
// before the activity below is started.
editor.commit();

// The intent carries no extras, so the chosen exercise is passed only through the preferences
// written above.
Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
startActivity(intent);
}

	

	/** Lifecycle callback, forwarded to the banner */
	@Override
	public void onPause() {
		super.onPause();
		if (adView != null) {adView.pause();}
	}

	/** Lifecycle callback, forwarded to the banner */
	@Override
	public void onResume() {
		super.onResume();
	if (adView != null) adView.resume();
	}

	/** Lifecycle callback, forwarded to the banner */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null check covers a fragment destroyed before onCreateView ever ran.
		if (adView != null) adView.destroy();
	}

}
