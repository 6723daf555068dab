/*
 * Shows a fixed, single-column list of ten exercises in a RecyclerView next to a banner ad, and
 * opens WordActivity for the one tapped, using ExerciseSelectAdapter as both the adapter and the
 * click source. onCreateView binds the banner and starts its ad request, opens the "spWords"
 * preferences, hands an empty list to the adapter with this fragment as listener, and then fills
 * the list. A tap copies the chosen exercise's fields into the preferences under fixed keys before
 * it starts the activity. The banner is released together with the view in onDestroyView, and it
 * is also paused, resumed and destroyed along with the fragment.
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
import com.veldanex.womengym.MiRutina.Dia3.adapter.ExerciseSelectAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Day3Muscle4Fragment extends Fragment implements
		ExerciseSelectAdapter.ExerciseSelectItemClickListener {

	private RecyclerView recyclerView;
	/**
	 * Recreated empty on every onCreateView and then filled, so a rebuilt view shows the same ten
	 * entries and does not collect duplicates.
	 */
	private List<Exercise> exercises;
	ExerciseSelectAdapter exerciseAdapter;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private AdView adView;

	/**
	 * Builds a request that also registers one test device id and starts loading it into the
	 * banner. It then attaches a listener whose loaded and closed callbacks are empty. adView must
	 * already be bound, which onCreateView does just before calling this.
	 */
	private void loadAds() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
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
	 * Appends entries in display order. The four key strings per entry follow D3_M4_<field>_<n>,
	 * where n is the list position from 1: the second entry uses Piernas5 and PIE5 but ends in _2,
	 * and the tenth uses Piernas19 but ends in _10.
	 */
	private void loadExercises() {
		Exercise exercise = new Exercise(R.string.Piernas1, R.string.musculo_4,
				R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, "D3_M4_reps_1","D3_M4_series_1","D3_M4_peso_1", "D3_M4_notas_1");
		exercises.add(exercise);
		exercise = new Exercise(R.string.Piernas5, R.string.musculo_4,
				R.drawable.piernase, "SsAT28d_1zo", R.string.PIE5, "D3_M4_reps_2","D3_M4_series_2","D3_M4_peso_2", "D3_M4_notas_2");
		exercises.add(exercise);
		exercise = new Exercise(R.string.Piernas8, R.string.musculo_4,
				R.drawable.piernash, "f6pxZdqCQiU", R.string.PIE8, "D3_M4_reps_3","D3_M4_series_3","D3_M4_peso_3", "D3_M4_notas_3");
		exercises.add(exercise);
		exercise = new Exercise(R.string.Piernas9, R.string.musculo_4,
				R.drawable.piernasi, "nxVWDDPIkXQ", R.string.PIE9, "D3_M4_reps_4","D3_M4_series_4","D3_M4_peso_4", "D3_M4_notas_4");
		exercises.add(exercise);
		exercise = new Exercise(R.string.Piernas10, R.string.musculo_4,
				R.drawable.piernasj, "CtMcYMQttrM", R.string.PIE10, "D3_M4_reps_5","D3_M4_series_5","D3_M4_peso_5", "D3_M4_notas_5");
		exercises.add(exercise);	
		exercise = new Exercise(R.string.Piernas15, R.string.musculo_4,
				R.drawable.piernaso, "DIXxPTI8K7o", R.string.PIE15, "D3_M4_reps_6","D3_M4_series_6","D3_M4_peso_6", "D3_M4_notas_6");
			exercises.add(exercise);
		exercise = new Exercise(R.string.Piernas16, R.string.musculo_4,
				R.drawable.piernasp, "Yx2lW5spOyo", R.string.PIE16, "D3_M4_reps_7","D3_M4_series_7","D3_M4_peso_7", "D3_M4_notas_7");
			exercises.add(exercise);
		exercise = new Exercise(R.string.Piernas17, R.string.musculo_4,
				R.drawable.piernasq, "EDM-hyG59V4", R.string.PIE17, "D3_M4_reps_8","D3_M4_series_8","D3_M4_peso_8", "D3_M4_notas_8");
			exercises.add(exercise);
		exercise = new Exercise(R.string.Piernas18, R.string.musculo_4,
				R.drawable.piernasr, "Itb3gzXglQI", R.string.PIE18, "D3_M4_reps_9","D3_M4_series_9","D3_M4_peso_9", "D3_M4_notas_9");
			exercises.add(exercise);
		exercise = new Exercise(R.string.Piernas19, R.string.musculo_4,
				R.drawable.piernass, "LO7tA9etujY", R.string.PIE19, "D3_M4_reps_10","D3_M4_series_10","D3_M4_peso_10", "D3_M4_notas_10");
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

	// Releases the banner ad together with the view that holds it.
	@Override
	public void onDestroyView() {
		// Setting the field to null after destroy means the later onDestroy check skips a second
		// destroy. A view rebuilt by onCreateView then starts from a null field.
		super.onDestroyView();
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
		// No destroy is needed before reassigning, because onDestroyView has already released and
		// cleared the previous banner.
		adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
		loadAds();
		// This is the same preferences file that onItemClick writes the chosen exercise into.
		preferences = getActivity().getSharedPreferences(
				"spWords", Context.MODE_PRIVATE);
		exercises = new ArrayList<>();
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
		exerciseAdapter = new ExerciseSelectAdapter(getContext(), exercises);
		recyclerView.setHasFixedSize(true);
		exerciseAdapter.setOnItemClickListener(this);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// A span count of 1 makes the grid a single column.
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
		recyclerView.setAdapter(exerciseAdapter);
		// Runs after setAdapter and fills the list that the adapter was constructed with.
		loadExercises();
		return rootView;
	}

	// Stores the chosen exercise in the shared preferences and opens WordActivity.
	@Override
	public void onItemClick(View v, int position) {
		// position indexes exercises directly, so it must lie between 0 and 9.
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
		// commit writes synchronously, so the values are stored before startActivity runs. Each
		// click replaces the values written by the previous one.
		editor.commit();
		startActivity(new Intent(getContext(), WordActivity.class));
	}

}
