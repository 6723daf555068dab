/*
 * Shows the fifth day's exercise list in a one-column RecyclerView above a banner ad, and opens
 * the detail screen when an entry is tapped. onCreateView inflates the shared layout, starts the
 * ad request and fills an eight-entry list. onItemClick copies the tapped exercise into the
 * "spWords" preferences under the same keys the Day 1 fragment uses, then starts
 * DetailActivityRutina. The pause, resume and destroy callbacks are relayed to the banner.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina20.adapters.Day5ExerciseAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class WorkoutDay5Fragment extends Fragment implements Day5ExerciseAdapter.Day5ItemClickListener {

	
private RecyclerView recyclerView;
Day5ExerciseAdapter adapter;
/**
 * A new list is made on each onCreateView, so repeated view creation does not duplicate entries.
 * List positions 0..7 are the positions passed to onItemClick.
 */
private List<Exercise> exercises;

private AdView adView;

private SharedPreferences preferences;
/**
 * A fresh editor is taken from preferences on each click rather than kept between clicks.
 */
private SharedPreferences.Editor editor;

@Override
public View onCreateView(LayoutInflater inflater,
ViewGroup container, Bundle savedInstanceState) {
View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
	
getActivity().setTitle(R.string.dia5);

// This releases a banner left from a previous view of this fragment instance before the reference
// is replaced by the newly inflated one.
if (adView != null) adView.destroy();
adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
loadAd();

preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

exercises = new ArrayList<Exercise>();
recyclerView = (RecyclerView)rootView.findViewById(R.id.recicladort);
		adapter = new Day5ExerciseAdapter(getActivity(), exercises);
		// This declares that adapter changes never alter the RecyclerView's own size, which lets
		// it skip re-measuring itself.
		recyclerView.setHasFixedSize(true);
		adapter.setItemClickListener(this);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
		recyclerView.setAdapter(adapter);
		// The list is filled after the adapter and layout manager are attached, and before the
		// view is returned.
		populateExercises();
		
return rootView;
}

private void loadAd() {
	AdRequest adRequest = new AdRequest.Builder()
	.addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
	.build();
	adView.loadAd(adRequest);
	// Both overridden callbacks are empty. Ad loading and closing therefore trigger nothing in
	// this fragment.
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
// This repeats the first Day 1 exercise with the same resources and video id, but with a tag of
// its own. Tags here carry the f10 prefix and number 1 to 8 in list order.
exercise = new Exercise(R.string.Piernas1, R.string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f10_1");
exercises.add(exercise);
exercise = new Exercise(R.string.Piernas18, R.string.musculo_4, R.drawable.piernasr, "Itb3gzXglQI", R.string.PIE18, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f10_2");
exercises.add(exercise);
exercise = new Exercise(R.string.Gluteos8, R.string.musculo_5, R.drawable.gluteosh, "NNRmkht3-eg", R.string.GLU8, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f10_3");
exercises.add(exercise);
exercise = new Exercise(R.string.Espalda10, R.string.musculo_2, R.drawable.espaldaj, "kn06yGyMuq4", R.string.ESP10, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f10_4");
exercises.add(exercise);
exercise = new Exercise(R.string.Espalda11, R.string.musculo_2, R.drawable.espaldak, "so3UR9osFnc", R.string.ESP11, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f10_5");
exercises.add(exercise);
exercise = new Exercise(R.string.Biceps4, R.string.musculo_9, R.drawable.bicepsd, "yZa7Hu_M76Q", R.string.BIC4, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f10_6");
exercises.add(exercise);
exercise = new Exercise(R.string.Biceps5, R.string.musculo_9, R.drawable.bicepse, "god9WOPfMz0", R.string.BIC5, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f10_7");
exercises.add(exercise);
// The closing cardio entry uses one series, the tiempo hint and the text "30 Min" where other
// entries use repetitions and "12".
exercise = new Exercise(R.string.cardio7, R.string.cardio, R.drawable.cardio7, "iPnU7ooBMBw", R.string.cardio7Desc, R.string.hint_series, "1", R.string.tiempo, "30 Min", "W_gym_r20_f10_8");
exercises.add(exercise);
		
}
	
@Override
public void onItemClick(View v, int pos) {
// A position past 7 throws IndexOutOfBoundsException from get.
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

// All nine values are written in one edit, so they are stored together. Each click replaces
// whatever an earlier click, in either day fragment, left under these keys.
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
// commit is synchronous, so the write finishes before startActivity runs. Its success flag is not
// checked.
editor.commit();

// No data is attached to the intent. The selection is passed only through the shared preferences.
Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
startActivity(intent);
}
	

	/** Evento del ciclo de vida, reenviado al banner */
	@Override
	public void onPause() {
		super.onPause();
		if (adView != null) {adView.pause();}
	}

	/** Evento del ciclo de vida, reenviado al banner */
	@Override
	public void onResume() {
		super.onResume();
	if (adView != null) adView.resume();
	}

	/** Evento del ciclo de vida, reenviado al banner */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Destroys the banner from the last onCreateView. The null check handles a fragment whose
		// view was never created.
		if (adView != null) adView.destroy();
	}

}
