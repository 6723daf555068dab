/*
 * Shows one day of the fifth gym routine: a banner ad, a single-column list of seven exercises and
 * a "done" checkbox. onCreateView sets these up in a fixed order: it loads the ad, creates the
 * list and adapter, fills the list, and then restores and listens to the checkbox. Two preference
 * stores are involved. The checkbox state is kept in the default shared preferences under
 * "M_R5Frag1", while a tapped exercise's fields are written to the private "spWords" store before
 * the detail activity opens. The banner is resumed, paused and destroyed along with the fragment.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina5.adapters.ExerciseAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ChestRoutineFragment extends Fragment implements ExerciseAdapter.OnItemClickListener {

	private RecyclerView recyclerView;
	/**
	 * Package-private; it reports taps through the listener set in onCreateView, calling back
	 * onItemClick with the row position.
	 */
	ExerciseAdapter adapter;
	/**
	 * The same list is handed to the adapter and read by onItemClick, so a row position from the
	 * adapter indexes straight into it.
	 */
	private List<Exercise> exercises;

	private AdView adView;

	private CheckBox checkBox;

	/**
	 * The "spWords" store, used only by onItemClick; inside onCreateView a local of the same name
	 * refers to the default preferences instead.
	 */
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	/**
	 * Needs adView to be assigned first, which onCreateView does just before calling this; the
	 * listener callbacks are empty and change nothing.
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
	 * Appends seven fixed entries, each with series count "4", reps count "12" and a distinct tag;
	 * it only adds, so a second call would list every exercise twice.
	 */
	private void loadExercises() {

		Exercise e1 = new Exercise(R.string.Pecho1, R.string.musculo_1,
				R.drawable.pechoa, "4KB8MyCtOR8", R.string.PEC1, R.string.hint_series, "4",
				R.string.hint_repeticiones, "12", "W_gym_r5_f1_1");
		exercises.add(e1);

		Exercise e2 = new Exercise(R.string.Pecho2, R.string.musculo_1,
				R.drawable.pechob, "ILYKvE0HMn8", R.string.PEC2, R.string.hint_series, "4",
				R.string.hint_repeticiones, "12", "W_gym_r5_f1_2");
		exercises.add(e2);

		Exercise e3 = new Exercise(R.string.Pecho4, R.string.musculo_1,
				R.drawable.pechod, "vpdxVRDcgLE", R.string.PEC4, R.string.hint_series, "4",
				R.string.hint_repeticiones, "12", "W_gym_r5_f1_3");
		exercises.add(e3);

		Exercise e4 = new Exercise(R.string.Triceps4, R.string.musculo_8,
				R.drawable.tricepsd, "-_2oMKmlSko", R.string.TRI4, R.string.hint_series, "4",
				R.string.hint_repeticiones, "12", "W_gym_r5_f1_5");
		exercises.add(e4);

		Exercise e5 = new Exercise(R.string.Triceps6, R.string.musculo_8,
				R.drawable.tricepsf, "9I5S_xUb9yM", R.string.TRI6, R.string.hint_series, "4",
				R.string.hint_repeticiones, "12", "W_gym_r5_f1_7");
		exercises.add(e5);

		Exercise e6 = new Exercise(R.string.Abdomen13, R.string.musculo_6,
				R.drawable.abdomenm, "VNgDHQ1j_0c", R.string.ABD13, R.string.hint_series, "4",
				R.string.hint_repeticiones, "12", "W_gym_r5_f1_8");
		exercises.add(e6);

		Exercise e7 = new Exercise(R.string.Abdomen15, R.string.musculo_6,
				R.drawable.abdomeno, "tpsojjG4zpA", R.string.ABD15, R.string.hint_series, "4",
				R.string.hint_repeticiones, "12", "W_gym_r5_f1_10");
		exercises.add(e7);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

		adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
		loadAd();

		prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

		// A new list on each view creation, so a recreated view starts empty before loadExercises
		// refills it.
		exercises = new ArrayList<>();

		recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
		adapter = new ExerciseAdapter(getActivity(), exercises);
		recyclerView.setHasFixedSize(true);
		adapter.setOnItemClickListener(this);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// A grid with a span count of 1 lays the rows out as a single vertical column.
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
		recyclerView.setAdapter(adapter);
		// exercises must already be non-null here, because loadExercises only appends to it.
		loadExercises();

		checkBox = (CheckBox) rootView.findViewById(R.id.checkBox);

		// Remembers whether this day's routine was marked as done
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
		final SharedPreferences.Editor prefsEditor = prefs.edit();

		// Has the same effect as getBoolean with a false default, so a missing key leaves the box
		// unchecked. The state is restored before the listener is attached, so this setChecked
		// neither shows the toast nor rewrites the value.
		if (prefs.contains("M_R5Frag1") && prefs.getBoolean("M_R5Frag1", false) != false) {
			checkBox.setChecked(true);
		} else {
			checkBox.setChecked(false);
		}

		checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				// Reads the box rather than isChecked, and both give the new state. Ticking shows
				// a toast and stores true, unticking stores false, each saved with an asynchronous
				// apply.
				if (checkBox.isChecked()) {
					Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
					prefsEditor.putBoolean("M_R5Frag1", true);
					prefsEditor.apply();
				} else {
					prefsEditor.putBoolean("M_R5Frag1", false);
					prefsEditor.apply();
				}
			}
		});

		return rootView;
	}

	@Override
	public void onItemClick(View view, int i) {
		// i must be a valid index into exercises. For example, tapping row 0 reads e1, giving tag
		// "W_gym_r5_f1_1" with counts "4" and "12".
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

		// Writes the fields under fixed keys, replacing whatever selection was stored before;
		// commit is synchronous, so the values are saved before the next activity starts.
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

		// The intent carries no extras; the chosen exercise is left only in the values saved
		// above.
		Intent intent = new Intent(getActivity(), DetailActivityRutina.class);

		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		// adView is null after onDestroyView, so these guards skip ad calls once the view is gone.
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
	public void onDestroyView() {
		// Destroys the banner together with its view and clears the field, so the check in
		// onDestroy finds null and does not destroy it again.
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			adView.destroy();
		}
	}
}
