/*
 * Shows a fixed, single-column list of eight exercises in a RecyclerView next to a banner ad, and
 * opens WordActivity for the one tapped. onCreateView does the setup in order: it swaps in the
 * banner and starts its ad request, opens the "spWords" preferences, hands an empty list to an
 * ExerciseListAdapter3 with this fragment as click listener, and only then fills the list. A tap
 * copies the chosen exercise's fields into the preferences under fixed keys and then starts the
 * activity.
 */
package com.veldanex.womengym.MiRutina.Dia3;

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
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia3.adapter.ExerciseListAdapter3;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Day3Muscle3Fragment extends Fragment implements
		ExerciseListAdapter3.ExerciseListItemClickListener {

	private RecyclerView recyclerView;
	/**
	 * Recreated empty on every onCreateView and then filled, so a rebuilt view gets the same eight
	 * entries rather than a second copy appended to the first.
	 */
	private List<Exercise> exercises;
	ExerciseListAdapter3 exerciseAdapter;
	private SharedPreferences preferences;
	/**
	 * Only assigned and used inside onItemClick, where each click starts a new edit.
	 */
	private SharedPreferences.Editor editor;
	private AdView adView;

	/**
	 * Builds a request that also registers one test device id, starts loading it into the banner,
	 * then attaches a listener whose callbacks do nothing. It needs adView to be set, which
	 * onCreateView does just before calling it.
	 */
	private void loadAds() {
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
				.build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

			}

			@Override
			public void onAdClosed() {
			}
		});
	}

	/**
	 * Appends entries in display order. The last four arguments are per-entry key strings of the
	 * form D3_M3_<field>_<n>, where n is the list position from 1 and not the resource number: the
	 * fifth entry uses Piernas6 and PIE6 but ends in _5, and the seventh uses Piernas11 but ends
	 * in _7.
	 */
	private void loadExercises() {
		Exercise exercise = new Exercise(R.string.Piernas1, R.string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, "D3_M3_reps_1","D3_M3_series_1","D3_M3_peso_1", "D3_M3_notas_1");
		exercises.add(exercise);
		exercise = new Exercise(R.string.Piernas2, R.string.musculo_3, R.drawable.piernasb, "oPhKYfuarsw", R.string.PIE2, "D3_M3_reps_2","D3_M3_series_2","D3_M3_peso_2", "D3_M3_notas_2");
		exercises.add(exercise);
		exercise = new Exercise(R.string.Piernas3, R.string.musculo_3, R.drawable.piernasc, "X0DpNWzlIxU", R.string.PIE3, "D3_M3_reps_3","D3_M3_series_3","D3_M3_peso_3", "D3_M3_notas_3");
		exercises.add(exercise);
		exercise = new Exercise(R.string.Piernas4, R.string.musculo_3, R.drawable.piernasd, "p66XHwe6Yvw", R.string.PIE4, "D3_M3_reps_4","D3_M3_series_4","D3_M3_peso_4", "D3_M3_notas_4");
		exercises.add(exercise);
		exercise = new Exercise(R.string.Piernas6, R.string.musculo_3, R.drawable.piernasf, "c_b9H9O3pLE", R.string.PIE6, "D3_M3_reps_5","D3_M3_series_5","D3_M3_peso_5", "D3_M3_notas_5");
		exercises.add(exercise);
		exercise = new Exercise(R.string.Piernas7, R.string.musculo_3, R.drawable.piernasg, "0tn5K9NlCfo", R.string.PIE7, "D3_M3_reps_6","D3_M3_series_6","D3_M3_peso_6", "D3_M3_notas_6");
		exercises.add(exercise);
		exercise = new Exercise(R.string.Piernas11, R.string.musculo_3, R.drawable.piernask, "bLwt6uXmJWw", R.string.PIE11, "D3_M3_reps_7","D3_M3_series_7","D3_M3_peso_7", "D3_M3_notas_7");
		exercises.add(exercise);
		exercise = new Exercise(R.string.Piernas12, R.string.musculo_3, R.drawable.piernasl, "2LBw3GJHDq4", R.string.PIE12, "D3_M3_reps_8","D3_M3_series_8","D3_M3_peso_8", "D3_M3_notas_8");
		exercises.add(exercise);		
	}

	// Forwards this fragment lifecycle callback to the banner ad.
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	// Forwards this fragment lifecycle callback to the banner ad.
	@Override
	public void onPause() {
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
	}

	// Forwards this fragment lifecycle callback to the banner ad.
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			adView.destroy();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
		// onCreateView can run again on the same fragment after its view is torn down, so the old
		// banner is destroyed before the field is pointed at the new one.
		if (adView != null) adView.destroy();
		adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
		loadAds();
		// The same preferences file is the one onItemClick writes to.
		preferences = getActivity().getSharedPreferences(
				"spWords", Context.MODE_PRIVATE);
		exercises = new ArrayList<>();
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
		exerciseAdapter = new ExerciseListAdapter3(getContext(), exercises);
		recyclerView.setHasFixedSize(true);
		exerciseAdapter.setOnItemClickListener(this);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// A span count of 1 makes the grid a single column.
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
		recyclerView.setAdapter(exerciseAdapter);
		// Runs after setAdapter and fills the list that the adapter was built with.
		loadExercises();
		return rootView;
	}

	// Stores the chosen exercise in the shared preferences and opens WordActivity.
	@Override
	public void onItemClick(View v, int position) {
		// position indexes exercises directly, so it must lie between 0 and 7.
		Exercise exercise = exercises.get(position);
		int word = exercise.getWord();
		int pos = exercise.getPos();
		int image = exercise.getImage();
		String gif = exercise.getGif();
		int texto = exercise.getTexto();
		editor = this.preferences.edit();
		editor.putInt("word", word);
		editor.putInt("pos", pos);
		editor.putInt("image", image);
		editor.putString("gif", gif);
		editor.putInt("texto", texto);
		String reps = exercise.getReps();
		String series = exercise.getSeries();
		String peso = exercise.getPeso();
		String notas = exercise.getNotas();
		editor.putString("reps", reps);
		editor.putString("series", series);
		editor.putString("peso", peso);
		editor.putString("notas", notas);
		// commit writes synchronously, so the values are stored before startActivity is called.
		// Each click overwrites the keys written by the previous one.
		editor.commit();
		startActivity(new Intent(getContext(), WordActivity.class));
	}

}
