/*
 * Shows a fixed list of twelve exercises in a single column with an ad banner underneath, and
 * opens WordActivity when a row is tapped. onCreateView inflates the layout, starts the banner,
 * creates an empty list, hands it to a RoutineExerciseAdapter3 that reports clicks back to this
 * fragment, and only then fills the list. onItemClick takes the exercise at the tapped position
 * from that same list and stores its fields in the "spWords" preferences before launching the
 * activity. The AdView field is shared by the lifecycle methods, which pause, resume or destroy it
 * only once onCreateView has assigned it.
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
import com.veldanex.womengym.MiRutina.Dia5.adapter.RoutineExerciseAdapter3;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences lint's API-level warnings for every member of the class.
 */
@SuppressLint("NewApi")
public class ShouldersFragment extends Fragment implements RoutineExerciseAdapter3
		.ExerciseClickListener {
	private RecyclerView recyclerView;
	/**
	 * Package-private, unlike the other fields; it is rebuilt around the new list on every
	 * onCreateView.
	 */
	RoutineExerciseAdapter3 adapter;
	/**
	 * Assigned in onCreateView; onItemClick dereferences it, so clicks can only be handled after a
	 * view has been created.
	 */
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	/**
	 * Replaced by a new list on each onCreateView, so a rebuilt view holds exactly twelve items
	 * instead of appending twelve more to the old ones.
	 */
	private List<Exercise> exercises;
	private AdView adView;
	/**
	 * Needs adView to be assigned first. The listed device is registered to receive test ads, and
	 * the listener is attached after loadAd with both callbacks left empty.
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
	 * Appends twelve exercises in display order. Each shares the musculo_7 string and has its own
	 * drawable, string, text resource and four D5_M7 strings whose suffix equals its index; for
	 * example, the third entry gets D5_M7_reps_3 through D5_M7_notas_3.
	 */
	private void populateExercises() {
		Exercise exercise1 = new Exercise(R.string.Hombros1,R.string.musculo_7, R.drawable.hombrosa, "oBbSiiTj2C0", R.string.HOM1,
				"D5_M7_reps_1",
				"D5_M7_series_1",
				"D5_M7_peso_1",
				"D5_M7_notas_1");
		exercises.add(exercise1);

		Exercise exercise2 = new Exercise(R.string.Hombros2,R.string.musculo_7, R.drawable.hombrosb, "rIbGCMao5rA", R.string.HOM2,					"D5_M7_reps_2",
				"D5_M7_series_2",
				"D5_M7_peso_2",
				"D5_M7_notas_2");
		exercises.add(exercise2);

		Exercise exercise3 = new Exercise(R.string.Hombros3,R.string.musculo_7, R.drawable.hombrosc, "KVnXws62ulU", R.string.HOM3,					"D5_M7_reps_3",
				"D5_M7_series_3",
				"D5_M7_peso_3",
				"D5_M7_notas_3");
		exercises.add(exercise3);

		Exercise exercise4 = new Exercise(R.string.Hombros4,R.string.musculo_7, R.drawable.hombrosd, "nH9gmSDoRRY", R.string.HOM4,					"D5_M7_reps_4",
				"D5_M7_series_4",
				"D5_M7_peso_4",
				"D5_M7_notas_4");
		exercises.add(exercise4);

		Exercise exercise5 = new Exercise(R.string.Hombros5,R.string.musculo_7, R.drawable.hombrose, "kio-Tv0fS14", R.string.HOM5,					"D5_M7_reps_5",
				"D5_M7_series_5",
				"D5_M7_peso_5",
				"D5_M7_notas_5");
		exercises.add(exercise5);

		Exercise exercise6 = new Exercise(R.string.Hombros6,R.string.musculo_7, R.drawable.hombrosf, "Pgxm5Y2eSxQ", R.string.HOM6,					"D5_M7_reps_6",
				"D5_M7_series_6",
				"D5_M7_peso_6",
				"D5_M7_notas_6");
		exercises.add(exercise6);

		Exercise exercise7 = new Exercise(R.string.Hombros7,R.string.musculo_7, R.drawable.hombrosg, "ZdkkeyQRoHM", R.string.HOM7,					"D5_M7_reps_7",
				"D5_M7_series_7",
				"D5_M7_peso_7",
				"D5_M7_notas_7");
		exercises.add(exercise7);

		Exercise exercise8 = new Exercise(R.string.Hombros8,R.string.musculo_7, R.drawable.hombrosh, "ARr6FX4fjfE", R.string.HOM8,					"D5_M7_reps_8",
				"D5_M7_series_8",
				"D5_M7_peso_8",
				"D5_M7_notas_8");
		exercises.add(exercise8);

		Exercise exercise9 = new Exercise(R.string.Hombros9,R.string.musculo_7, R.drawable.hombrosi, "YhzD3nCquS4", R.string.HOM9,					"D5_M7_reps_9",
				"D5_M7_series_9",
				"D5_M7_peso_9",
				"D5_M7_notas_9");
		exercises.add(exercise9);

		Exercise exercise10 = new Exercise(R.string.Hombros10,R.string.musculo_7, R.drawable.hombrosj, "2kgPtjDKQKI", R.string.HOM10,					"D5_M7_reps_10",
				"D5_M7_series_10",
				"D5_M7_peso_10",
				"D5_M7_notas_10");
		exercises.add(exercise10);

		Exercise exercise11 = new Exercise(R.string.Hombros11,R.string.musculo_7, R.drawable.hombrosk, "VpTc5ACO0Qc", R.string.HOM11,					"D5_M7_reps_11",
				"D5_M7_series_11",
				"D5_M7_peso_11",
				"D5_M7_notas_11");
		exercises.add(exercise11);

		Exercise exercise12 = new Exercise(R.string.Hombros12,R.string.musculo_7, R.drawable.hombrosl, "J-VJrce4YWM", R.string.HOM12,					"D5_M7_reps_12",
				"D5_M7_series_12",
				"D5_M7_peso_12",
				"D5_M7_notas_12");
		exercises.add(exercise12);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
			savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
		// When the fragment instance survives but its view is rebuilt, the previous banner is
		// destroyed before the field is pointed at the new one.
		if (adView != null) adView.destroy();
		adView = (AdView) view.findViewById(R.id.av_bottom_banner);
		setupAdBanner();

		// getActivity() is attached while onCreateView runs, so it is not null here. The same file
		// name is used by TricepsFragment, so both fragments write into one store.
		preferences = getActivity().
				getSharedPreferences("spWords",
						Context.MODE_PRIVATE);

		exercises = new ArrayList<Exercise>();
		recyclerView = (RecyclerView) view.
				findViewById(R.id.
						recicladort);

		adapter = new RoutineExerciseAdapter3(getContext(),
				exercises);
		// Declares that content changes never resize the RecyclerView itself, which lets it skip
		// relayout of its own bounds.
		recyclerView.setHasFixedSize(true);
		adapter.setOnItemClickListener(this);

		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// A span count of 1 makes the grid a plain single-column list.
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
		recyclerView.setAdapter(adapter);

		// Runs after setAdapter and is not followed by any change notification; the rows come from
		// the list object that was passed to the adapter above.
		populateExercises();

		return view;
	}

	@Override
	public void onItemClick(View v, int position) {
		// The position comes from the adapter and indexes the list in populateExercises order; a
		// value outside 0 to 11 would throw IndexOutOfBoundsException.
		Exercise exercise = exercises.get(position);
		int word = exercise.getWord();
		int pos = exercise.getPos();
		int image = exercise.getImage();
		String gif = exercise.getGif();
		int texto = exercise.getTexto();
		// The selected exercise is handed to WordActivity through shared preferences
		editor = preferences.edit();
		// The keys are fixed, so each tap overwrites the previous selection instead of keeping one
		// entry per exercise.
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
		// commit() writes synchronously and returns whether the write succeeded; that result is
		// ignored and the activity starts either way.
		editor.commit();
		Intent intent = new Intent(getContext(), WordActivity.class);
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		// adView is assigned only in onCreateView(), so it stays null until then and this check skips the
		// call.
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (adView != null) {
			// This pairs with onResume so the banner stops its work while the fragment is not in
			// the foreground.
			adView.pause();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			// onDestroyView is not overridden, so the banner is released here, or in onCreateView
			// when the view is rebuilt.
			adView.destroy();
		}
	}

}
