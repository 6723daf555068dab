/*
 * Covers the exercise catalogues, their detail screen and their favourites. Rows are tapped
 * through EstiramientosTest.tap, and each detail is built from the Intent that a row sends. The
 * gym favourites and the "Otros" favourites use two separate WordDatabase stores, which the tests
 * read directly. Per-exercise inputs saved on the detail must return when the same row is opened
 * again.
 */
package com.veldanex.womengym.ejercicios;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.veldanex.womengym.Ejercicios.Gym.database.WordDatabase;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.veldanex.womengym.ejercicios.EstiramientosTest.tap;
import static com.veldanex.womengym.ejercicios.EstiramientosTest.text;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EjerciciosTest {

    /** Taps row pos of the screen's list and opens the detail it starts. */
    static Activity detail(Activity list, int pos) {
        // With button false the row itself is clicked, so it must start WordActivity and no other
        // screen.
        Intent opened = tap(list, pos, false);
        assertEquals(WordActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(WordActivity.class, opened).setup().get();
    }

    @Test
    public void aCatalogueRowOpensTheDetailOfThatExercise() {
        // Row 2 of the chest list must show the third chest exercise: its name, the musculo_1
        // group and its text PEC3.
        Activity chest = detail(Start.open("Ejercicios: pecho"), 2);
        assertEquals(chest.getString(R.string.Pecho3), text(chest, R.id.txtView_Individual_Word));
        assertEquals(chest.getString(R.string.musculo_1), text(chest, R.id.txtView_PartOfSpeech));
        assertEquals(chest.getString(R.string.PEC3), text(chest, R.id.texto));

        // A second catalogue checks that rows map within their own list, so row 1 there is
        // Antebrazos2.
        Activity forearm = detail(Start.open("Ejercicios: antebrazos"), 1);
        assertEquals(forearm.getString(R.string.Antebrazos2), text(forearm, R.id.txtView_Individual_Word));
    }

    @Test
    public void theDetailSavesTheInputsOfEachExerciseAndShowsThemOnReopening() {
        Activity catalogue = Start.open("Ejercicios: pecho");
        Activity first = detail(catalogue, 0);
        ((EditText) first.findViewById(R.id.reps)).setText("10");
        ((EditText) first.findViewById(R.id.series)).setText("3");
        ((EditText) first.findViewById(R.id.peso)).setText("20 kg");
        ((EditText) first.findViewById(R.id.notas)).setText("Lento");
        first.findViewById(R.id.button2).performClick();
        // Saving shows the Datosguardados toast.
        assertEquals(first.getString(R.string.Datosguardados), ShadowToast.getTextOfLatestToast());

        // Another exercise keeps its own, still empty, inputs.
        assertEquals("", text(detail(catalogue, 1), R.id.reps));
        // Reopening row 0 builds a new WordActivity, which must load all four saved values.
        Activity again = detail(catalogue, 0);
        assertEquals("10", text(again, R.id.reps));
        assertEquals("3", text(again, R.id.series));
        assertEquals("20 kg", text(again, R.id.peso));
        assertEquals("Lento", text(again, R.id.notas));

        // An empty save stores empty values.
        ((EditText) again.findViewById(R.id.reps)).setText("");
        again.findViewById(R.id.button2).performClick();
        // Saving an empty field overwrites the earlier "10" rather than keeping it.
        assertEquals("", text(detail(catalogue, 0), R.id.reps));
    }

    @Test
    public void aFavouriteFromTheCatalogueShowsInTheFavouritesListUntilRemoved() {
        // Tapping row 4's favourite button stores that exercise.
        tap(Start.open("Ejercicios: pecho"), 4, true);
        WordDatabase store = new WordDatabase(RuntimeEnvironment.getApplication());
        // The store keeps the string resource id, so getWord is compared with R.string.Pecho5 and
        // not with text.
        assertEquals(R.string.Pecho5, store.getWords().get(0).getWord());

        Activity favourites = Start.open("Ejercicios favoritos");
        // The favourites list must show the stored exercise, and its row opens the same detail.
        assertEquals(favourites.getString(R.string.Pecho5), text(detail(favourites, 0), R.id.txtView_Individual_Word));
        tap(favourites, 0, true);
        // Tapping the favourite button in the favourites list removes the row from the adapter and
        // from the store.
        assertEquals(0, ((RecyclerView) favourites.findViewById(R.id.reciclador)).getAdapter().getItemCount());
        assertEquals(0, store.getWords().size());
    }

    @Test
    public void aSecondTapOnTheCatalogueToggleRemovesTheFavourite() {
        Activity catalogue = Start.open("Ejercicios: pecho");
        tap(catalogue, 0, true);
        // The second tap on the same row's toggle must leave the store empty again.
        tap(catalogue, 0, true);
        assertEquals(0, new WordDatabase(RuntimeEnvironment.getApplication()).getWords().size());

        // After the snackbar's undo, the next tap adds it again.
        tap(catalogue, 0, true);
        // Idling lets the snackbar shown by the third tap appear before its action is clicked.
        shadowOf(getMainLooper()).idle();
        catalogue.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action).performClick();
        // After undo the store is empty.
        assertEquals(0, new WordDatabase(RuntimeEnvironment.getApplication()).getWords().size());
        // The next tap must add the exercise again, leaving exactly one row.
        tap(catalogue, 0, true);
        assertEquals(1, new WordDatabase(RuntimeEnvironment.getApplication()).getWords().size());
    }

    @Test
    public void anOtrosFavouriteGoesToItsOwnStoreAndItsListOpensTheDetailAndRemoves() {
        Activity others = Start.open("Otros ejercicios");
        assertEquals(others.getString(R.string.Otros1), text(detail(others, 0), R.id.txtView_Individual_Word));
        tap(others, 1, true);
        com.veldanex.womengym.Ejercicios.Otros.database.WordDatabase store =
                new com.veldanex.womengym.Ejercicios.Otros.database.WordDatabase(RuntimeEnvironment.getApplication());
        assertEquals(R.string.Otros2, store.getAllWords().get(0).getWord());
        // An "Otros" favourite goes only to its own store; the gym store stays empty.
        assertEquals(0, new WordDatabase(RuntimeEnvironment.getApplication()).getWords().size());

        Activity favourites = Start.open("Otros ejercicios favoritos");
        Activity shown = detail(favourites, 0);
        assertEquals(shown.getString(R.string.Otros2), text(shown, R.id.txtView_Individual_Word));
        // The "Otros" detail shows the otros string where the gym detail shows the muscle group.
        assertEquals(shown.getString(R.string.otros), text(shown, R.id.txtView_PartOfSpeech));
        tap(favourites, 0, true);
        assertEquals(0, ((RecyclerView) favourites.findViewById(R.id.reciclador)).getAdapter().getItemCount());
        // Removing it from the "Otros" favourites list empties both the list and its store.
        assertEquals(0, store.getAllWords().size());
    }
}
