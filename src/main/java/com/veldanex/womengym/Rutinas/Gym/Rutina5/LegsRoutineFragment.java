/*
 * Shows the legs day of the fifth gym routine: a banner ad, a single-column list of ten exercises
 * and a "done" checkbox. onCreateView builds everything: it destroys any earlier banner, loads a
 * new one, fills the exercise list behind the adapter, and then restores and watches the checkbox.
 * The checkbox state lives in the default shared preferences under "M_R5Frag2". A tapped exercise
 * is copied field by field into the private "spWords" store, and then the detail activity is
 * started without extras. The banner follows the fragment's resume, pause and destroy calls.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;
import com.veldanex.womengym.Rutinas.Gym.Rutina5.adapters.ExerciseGridAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class LegsRoutineFragment extends Fragment implements ExerciseGridAdapter.OnItemClickListener {

	private RecyclerView recyclerView;
	/**
	 * Package-private; taps reach onItemClick through the listener registered in onCreateView.
	 */
	ExerciseGridAdapter adapter;
	/**
	 * Shared between the adapter and onItemClick, so the position the adapter reports is used
	 * directly as a list index.
	 */
	private List<Exercise> exercises;

	private AdView adView;

	private CheckBox checkBox;

	/**
	 * The "spWords" store, used only by onItemClick; the checkbox code reads a local of the same
	 * name that points at the default preferences.
	 */
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	/**
	 * Requires adView to be set beforehand, which onCreateView does on the line before the call;
	 * both listener callbacks are empty.
	 */
	private void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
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
	 * Appends ten fixed entries and never clears, so it relies on onCreateView having just created
	 * an empty list. The first nine use series count "4" and reps count "12". The last entry uses
	 * count "1" and, with R.string.tiempo as its second hint, the value "30 Min".
	 */
	private void loadExercises() {

		Exercise e1 = new Exercise(R.string.Piernas1, R.string.musculo_3,
				R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, R.string.hint_series, "4",
				R.string.hint_repeticiones, "12", "W_gym_r5_f2_1");
		exercises.add(e1);

		Exercise e2 = new Exercise(R.string.Piernas2, R.string.musculo_3,
				R.drawable.piernasb, "oPhKYfuarsw", R.string.PIE2, R.string.hint_series, "4",
				R.string.hint_repeticiones, "12", "W_gym_r5_f2_2");
		exercises.add(e2);

		Exercise e3 = new Exercise(R.string.Piernas5, R.string.musculo_4,
				R.drawable.piernase, "SsAT28d_1zo", R.string.PIE5, R.string.hint_series, "4",
				R.string.hint_repeticiones, "12", "W_gym_r5_f2_3");
		exercises.add(e3);

		Exercise e4 = new Exercise(R.string.Piernas8, R.string.musculo_4,
				R.drawable.piernash, "f6pxZdqCQiU", R.string.PIE8, R.string.hint_series, "4",
				R.string.hint_repeticiones, "12", "W_gym_r5_f2_4");
		exercises.add(e4);

		Exercise e5 = new Exercise(R.string.Piernas9, R.string.musculo_4,
				R.drawable.piernasi, "nxVWDDPIkXQ", R.string.PIE9, R.string.hint_series, "4",
				R.string.hint_repeticiones, "12", "W_gym_r5_f2_5");
		exercises.add(e5);



		Exercise e6 = new Exercise(R.string.Hombros4, R.string.musculo_7,
				R.drawable.hombrosd, "nH9gmSDoRRY", R.string.HOM4, R.string.hint_series, "4",
				R.string.hint_repeticiones, "12", "W_gym_r5_f2_6");
		exercises.add(e6);

		Exercise e7 = new Exercise(R.string.Hombros5, R.string.musculo_7,
				R.drawable.hombrose, "kio-Tv0fS14", R.string.HOM5, R.string.hint_series, "4",
				R.string.hint_repeticiones, "12", "W_gym_r5_f2_7");
		exercises.add(e7);

		Exercise e8 = new Exercise(R.string.Hombros12, R.string.musculo_7,
				R.drawable.hombrosl, "J-VJrce4YWM", R.string.HOM12, R.string.hint_series, "4",
				R.string.hint_repeticiones, "12", "W_gym_r5_f2_8");
		exercises.add(e8);

		Exercise e9 = new Exercise(R.string.Hombros6, R.string.musculo_7,
				R.drawable.hombrosf, "Pgxm5Y2eSxQ", R.string.HOM6, R.string.hint_series, "4",
				R.string.hint_repeticiones, "12", "W_gym_r5_f2_9");
		exercises.add(e9);

		Exercise e10 = new Exercise(R.string.cardio5, R.string.cardio,
				R.drawable.cardio5, "vabXxfxl7-k", R.string.cardio5Desc, R.string.hint_series, "1",
				R.string.tiempo, "30 Min", "W_gym_r5_f2_10");
		exercises.add(e10);


	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

		// There is no onDestroyView here, so when the view is recreated the banner from the
		// previous view is destroyed before the field is pointed at the new one.
		if (adView != null) adView.destroy();
		adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
		loadAd();

		prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

		// Recreated with each view, so entries from an earlier view are not carried over.
		exercises = new ArrayList<>();

		recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
		adapter = new ExerciseGridAdapter(getActivity(), exercises);
		recyclerView.setHasFixedSize(true);
		adapter.setOnItemClickListener(this);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// A span count of 1 makes the grid a single vertical column of rows.
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
		recyclerView.setAdapter(adapter);
		loadExercises();

		checkBox = (CheckBox) rootView.findViewById(R.id.checkBox);

		// Remembers whether this day's routine was marked as done
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
		final SharedPreferences.Editor prefsEditor = prefs.edit();

		// Same result as getBoolean with a false default, so an absent key leaves the box
		// unchecked. The listener is attached only afterwards, so restoring the state neither
		// shows the toast nor writes the value back.
		if (prefs.contains("M_R5Frag2") && prefs.getBoolean("M_R5Frag2", false) != false) {
			checkBox.setChecked(true);
		} else {
			checkBox.setChecked(false);
		}

		checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				// Reads the box itself, which gives the same new state as isChecked. Checking
				// shows a toast and stores true, unchecking stores false, both saved
				// asynchronously with apply.
				if (checkBox.isChecked()) {
					Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
					prefsEditor.putBoolean("M_R5Frag2", true);
					prefsEditor.apply();
				} else {
					prefsEditor.putBoolean("M_R5Frag2", false);
					prefsEditor.apply();
				}
			}
		});

		return rootView;
	}

	@Override
	public void onItemClick(View view, int i) {
		// i must be within the ten entries. For example, position 9 reads the cardio entry with
		// series "1", amount "30 Min" and tag "W_gym_r5_f2_10".
		Exercise currentExercise = exercises.get(i);
		int imagen = currentExercise.getImage();
		int texto = currentExercise.getTitle();
		int series = currentExercise.getSeriesHint();
		String series_a = currentExercise.getSeriesCount();
		int cantidad = currentExercise.getRepsHint();
		String cantidad_a = currentExercise.getRepsCount();
		String gif = currentExercise.getVideoId();
		int text = currentExercise.getDescription();
		String editText = currentExercise.getTag();

		// Overwrites the previous selection under the same keys; commit is synchronous, so the
		// values are saved before startActivity runs.
		editor = prefs.edit();
		editor.putInt("imagen", imagen);
		editor.putInt("titulo", texto);
		editor.putInt("series", series);
		editor.putString("series_a", series_a);
		editor.putInt("cantidad", cantidad);
		editor.putString("cantidad_a", cantidad_a);
		editor.putString("gif", gif);
		editor.putInt("texto", text);
		editor.putString("editText", editText);
		editor.commit();

		// Nothing is attached to the intent; the selection is left only in the stored values
		// above.
		Intent intent = new Intent(getActivity(), DetailActivityRutina.class);

		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The null check covers a fragment whose view was never created.
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the banner that is still attached when the fragment itself is destroyed.
		if (adView != null) {
			adView.destroy();
		}
	}
}
