/*
 * Lists ten fixed exercises in one column above an ad banner and starts WordActivity for whichever
 * row is tapped. onCreateView sets up the banner, creates an empty exercise list, binds it to a
 * RoutineWordAdapter with this fragment as its WordClickListener, and then populates it. A tap
 * copies the chosen exercise's fields into the shared "spWords" preferences, under the same keys
 * ShouldersFragment uses, so the most recent tap from either screen is the one stored. The AdView
 * field links onCreateView to the pause, resume and destroy callbacks.
 */
package com.veldanex.womengym.MiRutina.Dia5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia5.adapter.RoutineWordAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns off lint's API-level checks across the whole class.
 */
@SuppressLint("NewApi")
public class TricepsFragment extends Fragment implements RoutineWordAdapter
		.WordClickListener {
	private RecyclerView recyclerView;
	/**
	 * Package-private; a new adapter wrapping the fresh list is created each time the view is
	 * built.
	 */
	RoutineWordAdapter adapter;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	/**
	 * Recreated in onCreateView, so the item count stays at ten however many times the view is
	 * rebuilt.
	 */
	private List<Exercise> exercises;
	private AdView adView;
	/**
	 * Call only after adView is set. The listed device receives test ads, and the listener, added
	 * after loadAd, has empty callbacks.
	 */
	private void setupAdBanner() {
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
	 * Adds ten exercises in display order, all with musculo_8 and each with its own drawable,
	 * string, text resource and four D5_M8 strings numbered like the entry; for example, entry 10
	 * uses D5_M8_peso_10.
	 */
	private void populateExercises() {
		Exercise exercise1 = new Exercise(R.string.Triceps1,R.string.musculo_8, R.drawable.tricepsa, "VV0HolXvIPw", R.string.TRI1,
				"D5_M8_reps_1",
				"D5_M8_series_1",
				"D5_M8_peso_1",
				"D5_M8_notas_1");
		exercises.add(exercise1);

		Exercise exercise2 = new Exercise(R.string.Triceps2,R.string.musculo_8, R.drawable.tricepsb, "CkleiOJvnJ8", R.string.TRI2,					"D5_M8_reps_2",
				"D5_M8_series_2",
				"D5_M8_peso_2",
				"D5_M8_notas_2");
		exercises.add(exercise2);

		Exercise exercise3 = new Exercise(R.string.Triceps3,R.string.musculo_8, R.drawable.tricepsc, "I4dLm8KrQRE", R.string.TRI3,					"D5_M8_reps_3",
				"D5_M8_series_3",
				"D5_M8_peso_3",
				"D5_M8_notas_3");
		exercises.add(exercise3);

		Exercise exercise4 = new Exercise(R.string.Triceps4,R.string.musculo_8, R.drawable.tricepsd, "-_2oMKmlSko", R.string.TRI4,					"D5_M8_reps_4",
				"D5_M8_series_4",
				"D5_M8_peso_4",
				"D5_M8_notas_4");
		exercises.add(exercise4);

		Exercise exercise5 = new Exercise(R.string.Triceps5,R.string.musculo_8, R.drawable.tricepse, "N8bBTv6V4YM", R.string.TRI5,					"D5_M8_reps_5",
				"D5_M8_series_5",
				"D5_M8_peso_5",
				"D5_M8_notas_5");
		exercises.add(exercise5);

		Exercise exercise6 = new Exercise(R.string.Triceps6,R.string.musculo_8, R.drawable.tricepsf, "9I5S_xUb9yM", R.string.TRI6,					"D5_M8_reps_6",
				"D5_M8_series_6",
				"D5_M8_peso_6",
				"D5_M8_notas_6");
		exercises.add(exercise6);

		Exercise exercise7 = new Exercise(R.string.Triceps7,R.string.musculo_8, R.drawable.tricepsg, "SL4PWWYrQRw", R.string.TRI7,					"D5_M8_reps_7",
				"D5_M8_series_7",
				"D5_M8_peso_7",
				"D5_M8_notas_7");
		exercises.add(exercise7);

		Exercise exercise8 = new Exercise(R.string.Triceps8,R.string.musculo_8, R.drawable.tricepsh, "tBLJsw5rcMI", R.string.TRI8,					"D5_M8_reps_8",
				"D5_M8_series_8",
				"D5_M8_peso_8",
				"D5_M8_notas_8");
		exercises.add(exercise8);

		Exercise exercise9 = new Exercise(R.string.Triceps9,R.string.musculo_8, R.drawable.tricepsi, "rGaDRXCsyT4", R.string.TRI9,					"D5_M8_reps_9",
				"D5_M8_series_9",
				"D5_M8_peso_9",
				"D5_M8_notas_9");
		exercises.add(exercise9);

		Exercise exercise10 = new Exercise(R.string.Triceps10,R.string.musculo_8, R.drawable.tricepsj, "eLO5QI0bbDE", R.string.TRI10,					"D5_M8_reps_10",
				"D5_M8_series_10",
				"D5_M8_peso_10",
				"D5_M8_notas_10");
		exercises.add(exercise10);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
			savedInstanceState) {

		// The view is not attached here; the fragment manager places it in the container.
		View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
		// Releases a banner left over from an earlier view of this same instance before the
		// reference is replaced.
		if (adView != null) adView.destroy();
		adView = (AdView) view.findViewById(R.id.av_bottom_banner);
		setupAdBanner();

		// The activity is available during onCreateView; this is the same preference file
		// ShouldersFragment writes.
		preferences = getActivity().getSharedPreferences("spWords",
				Context.MODE_PRIVATE);

		exercises = new ArrayList<Exercise>();
		recyclerView = (RecyclerView) view.
				findViewById(R.id.recicladort);

		adapter = new RoutineWordAdapter(getContext(),
				exercises);
		// Lets the RecyclerView skip resizing itself when items change.
		recyclerView.setHasFixedSize(true);
		adapter.setOnItemClickListener(this);

		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// One span gives a single column.
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
		recyclerView.setAdapter(adapter);

		// Fills the list only after it has been given to the adapter, and no notify call follows.
		populateExercises();

		return view;
	}

	@Override
	public void onItemClick(View v, int position) {
		// The position maps directly to populateExercises order; anything outside 0 to 9 throws
		// IndexOutOfBoundsException.
		Exercise exercise = exercises.get(position);
		int word = exercise.getWord();
		int pos = exercise.getPos();
		int image = exercise.getImage();
		String gif = exercise.getGif();
		int texto = exercise.getTexto();
		// The selected exercise is handed to WordActivity through shared preferences
		editor = preferences.edit();
		// Every tap writes the same keys, so only the last chosen exercise is kept.
		editor.putInt("word", word);
		editor.putInt("pos", pos);
		editor.putInt("image", image);
		editor.putString("gif", gif);
		editor.putInt("texto", texto);

		String reps, series, peso, notas;
		reps = exercise.getReps();
		series = exercise.getSeries();
		peso = exercise.getPeso();
		notas = exercise.getNotas();
		editor.putString("reps", reps);
		editor.putString("series", series);
		editor.putString("peso", peso);
		editor.putString("notas", notas);
		// The write is synchronous and completes before startActivity; its boolean result is not
		// checked.
		editor.commit();
		Intent intent = new Intent(getContext(), WordActivity.class);
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		// adView is assigned only in onCreateView(), so it may still be null here.
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (adView != null) {
			// Suspends the banner while the fragment is in the background, mirroring the resume
			// call above.
			adView.pause();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			// With no onDestroyView override, the banner is released here or when onCreateView
			// replaces it.
			adView.destroy();
		}
	}

}
