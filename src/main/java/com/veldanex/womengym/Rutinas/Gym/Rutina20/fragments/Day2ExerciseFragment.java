/*
 * Shows the day-two exercises of this routine as a one-column list with a banner ad, and opens a
 * detail screen when an exercise is tapped. onCreateView builds the view and wires the ad. It then
 * creates the exercise list, hands it to the adapter and fills it through loadExercises. A tap
 * reads the exercise at the clicked position from that same list and writes its fields into the
 * "spWords" preferences. It then starts DetailActivityRutina with an Intent that carries no
 * extras, so the preferences are the only data handed over. The lifecycle overrides forward
 * resume, pause and destroy to the banner.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina20.adapters.Day2ExerciseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint warnings about calls above the minimum API level for the whole class.
 */
@SuppressLint("NewApi")
public class Day2ExerciseFragment extends Fragment implements
Day2ExerciseAdapter.OnItemClickListener {


	private RecyclerView recyclerView;
	/**
	 * Package-private, unlike the other fields, and created anew on each onCreateView.
	 */
	Day2ExerciseAdapter adapter;
	/**
	 * Holds the exercises in display order; positions passed to onItemClick index straight into
	 * it.
	 */
	private List<Exercise> exercises;
	private SharedPreferences prefs;
	/**
	 * Reassigned on every click, so it holds only the editor of the last tap.
	 */
	private SharedPreferences.Editor prefsEditor;
	private AdView adView;

	// *** AdMob ** //
	private void setupAd() {
		// adView must already be bound when this runs, which is why onCreateView calls it only
		// after findViewById.
		AdRequest request = new AdRequest.Builder()
		.addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
		.build();
		adView.loadAd(request);
		// The listener is attached after loadAd is issued, and its two callbacks take no action.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdClosed() {
			}

		});
	}

	private void loadExercises() {
        // Counts are passed as strings, so an entry can also hold a value such as "30 Min"; each
        // tag string is distinct within this list and ends in the entry's position, 1 to 7.
        Exercise pecho_incline_double_db_bench = new Exercise(R.string.Pecho2, R.string.musculo_1, R.drawable.pechob,"ILYKvE0HMn8", R.string.PEC2, R.string.hint_series, "3", R.string.hint_repeticiones, "12","W_gym_r20_f2_1");
		exercises.add(pecho_incline_double_db_bench);

		Exercise espalda_vertical_lat_pulldown_backdown_net = new Exercise(R.string.Espalda2, R.string.musculo_2, R.drawable.espaldab,"dWl3q4hZ1Jw", R.string.ESP2, R.string.hint_series, "3", R.string.hint_repeticiones, "12","W_gym_r20_f2_2");
		exercises.add(espalda_vertical_lat_pulldown_backdown_net);

		Exercise pierna_entre_gemelos = new Exercise(R.string.Piernas18, R.string.musculo_4, R.drawable.piernasr,"Itb3gzXglQI", R.string.PIE18, R.string.hint_series, "3", R.string.hint_repeticiones, "12","W_gym_r20_f2_3");
		exercises.add(pierna_entre_gemelos);

		Exercise hombro_upright_row_barra_ez = new Exercise(R.string.Hombros5, R.string.musculo_7, R.drawable.hombrose,"kio-Tv0fS14", R.string.HOM5, R.string.hint_series, "3", R.string.hint_repeticiones, "12","W_gym_r20_f2_4");
		exercises.add(hombro_upright_row_barra_ez);

		Exercise biceps_alternate_hammer_curl = new Exercise(R.string.Biceps1, R.string.musculo_9, R.drawable.bicepsa,"laWlNXBtpkg", R.string.BIC1, R.string.hint_series, "3", R.string.hint_repeticiones, "12","W_gym_r20_f2_5");
		exercises.add(biceps_alternate_hammer_curl);

		Exercise abdomen_reverse_crunches = new Exercise(R.string.Abdomen9, R.string.musculo_6, R.drawable.abdomeni,"Nl-txzo-7WQ", R.string.ABD9, R.string.hint_series, "3", R.string.hint_repeticiones, "12","W_gym_r20_f2_6");
		exercises.add(abdomen_reverse_crunches);

		// The cardio entry uses R.string.tiempo in place of the repetitions hint and gives one
		// series with a duration rather than a repetition count.
		Exercise cardio7 = new Exercise(R.string.cardio7, R.string.cardio, R.drawable.cardio7,"iPnU7ooBMBw", R.string.cardio7Desc, R.string.hint_series, "1", R.string.tiempo, "30 Min","W_gym_r20_f2_7");
		exercises.add(cardio7);
	}


	@Override
	public View onCreateView(
	LayoutInflater inflater, 
	ViewGroup container, 
	Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
		// The activity title is set again every time this view is created.
		getActivity().setTitle(R.string.dia2);

		// A fragment instance can outlive its view; if onCreateView runs again, the banner from
		// the earlier view is destroyed before the field points at the new one.
		if (adView != null) adView.destroy();
		adView = (AdView) view.findViewById(R.id.av_bottom_banner);
		setupAd();

		// The same private preferences file that onItemClick writes the tapped exercise into.
		prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

		// A fresh empty list each time the view is built, so re-creating the view does not
		// duplicate entries.
		exercises = new ArrayList<>();
		recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
		// The adapter receives this list object before it has any entries; loadExercises fills it
		// further down, after setAdapter.
		adapter = new Day2ExerciseAdapter(getActivity(), exercises);

		recyclerView.setHasFixedSize(true);

		adapter.setOnItemClickListener(this);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// A span count of 1 lays the items out in a single column.
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

		recyclerView.setAdapter(adapter);

		loadExercises();

		return view;
	}


	@Override

	public void onItemClick(View view, int position) {

		// position must lie between 0 and size minus 1; with the seven entries here, position 7
		// would make get throw IndexOutOfBoundsException.
		Exercise song = exercises.get(position);
		int imageResId = song.getImage();
		int textResId = song.getTitle();
        int seriesHint = song.getSeriesHint();
        String seriesCount = song.getSeriesCount();
		int repsHint = song.getRepsHint();
		String repsCount = song.getRepsCount();
		String imageUrl = song.getVideoId();
		int desc = song.getDescription();
		String editText = song.getTag();


		// Guardamos las preferencias
		prefsEditor = prefs.edit();
		// Each tap overwrites the same nine keys, so the stored values describe the last exercise
		// tapped.
		prefsEditor.putInt("imagen", imageResId);
		prefsEditor.putInt("titulo", textResId);
        prefsEditor.putInt("series", seriesHint);
        prefsEditor.putString("series_a", seriesCount);
		prefsEditor.putInt("cantidad", repsHint);
		prefsEditor.putString("cantidad_a", repsCount);
		prefsEditor.putString("gif", imageUrl);
		prefsEditor.putInt("texto", desc);
		prefsEditor.putString("editText", editText);

        // commit writes synchronously, so the values are stored before startActivity runs; its
        // boolean result is ignored.
        prefsEditor.commit();

		Intent mIntent = new Intent(getActivity(), DetailActivityRutina.class);
		startActivity(mIntent);


	}

	@Override
	public void onResume() {
		super.onResume();

		// Guarded because the field is null until onCreateView assigns it.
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
		// Tied to the fragment's destruction rather than the view's, so the banner from the most
		// recent view is released here.
		super.onDestroy();

		if (adView != null) {
			adView.destroy();
		}
	}
}
