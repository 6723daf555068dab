/*
 * Lists every entry in ENTRIES as rows and, on a tap, either starts the entry's activity or
 * relaunches this same activity with the row's index in EXTRA_ENTRY. The static block fills
 * ENTRIES once, and its order fixes each row's index. An instance that receives the index reads
 * the same list and shows that entry's fragment classes in a ViewPager with numbered tabs. The
 * list instance and the tab instance therefore share only the static list and the integer passed
 * between them, so the order of screen() and fragments() calls must match what any pending intent
 * expects.
 */
package com.veldanex.womengym;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.veldanex.womengym.Nutricion.Suplementos.A_Suplemento.SuplementoAActivity;
import com.veldanex.womengym.Nutricion.Suplementos.B_Suplemento.SuplementoBActivity;
import com.veldanex.womengym.Nutricion.Suplementos.G_Suplemento.SuplementoGActivity;
import com.veldanex.womengym.Nutricion.Suplementos.H_Suplemento.SuplementoHActivity;
import com.veldanex.womengym.Nutricion.Suplementos.K_Suplemento.SuplementoKActivity;
import com.veldanex.womengym.Nutricion.Suplementos.L_Suplemento.SuplementoLActivity;
import com.veldanex.womengym.Nutricion.Suplementos.O_Suplemento.SuplementoOActivity;
import com.veldanex.womengym.Nutricion.Suplementos.P_Suplemento.SuplementoPActivity;
import com.veldanex.womengym.Nutricion.Suplementos.W_Suplemento.SuplementoWActivity;
import com.veldanex.womengym.Nutricion.Suplementos.X_Suplemento.SuplementoXActivity;
import com.veldanex.womengym.Nutricion.Suplementos.Y_Suplemento.SuplementoYActivity;
import com.veldanex.womengym.Nutricion.Suplementos.ZA_Suplemento.SuplementoZAActivity;
import com.veldanex.womengym.Perfil.Cardio.CardioActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The start. It lists the root screens (screens that no other screen of the app opens) and opens
 * the chosen one: an activity by Intent, or fragments that no activity hosts, which this screen
 * shows itself as tabs (a list that names the screen itself alone).
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Key of the int extra that carries an index into ENTRIES. An intent without it reads as -1,
     * which selects the list; showList sets it only for rows whose activity is null.
     */
    public static final String EXTRA_ENTRY = "entry";

    /** One row of the start: an activity, or the fragments of one routine or day. */
    public static class Entry {
        /**
         * Shown twice: as the row text through toString, and as the toolbar title of the tab
         * screen built from this entry.
         */
        public final String title;
        /**
         * Null for rows built by fragments(). showList tests this field to decide between a direct
         * Intent and a relaunch of MainActivity with the row index.
         */
        public final Class<?> activity;
        /**
         * Each class becomes one tab, in array order. For rows built by screen() no varargs are
         * passed, so Java supplies an empty array here rather than null.
         */
        public final Class<?>[] fragments;

        /**
         * The varargs parameter lets screen() pass just a title and activity, while fragments()
         * passes null and any number of classes.
         */
        Entry(String title, Class<?> activity, Class<?>... fragments) {
            this.title = title;
            this.activity = activity;
            this.fragments = fragments;
        }

        /**
         * ArrayAdapter renders each item with toString, so this is the text each list row
         * displays.
         */
        @Override
        public String toString() {
            return title;
        }
    }

    /**
     * Row order and index order are the same, and the index is what travels in EXTRA_ENTRY.
     * Inserting or removing a call in the static block shifts every later index. Because the block
     * always adds entries in the same order, a new process rebuilds identical positions.
     */
    public static final List<Entry> ENTRIES = new ArrayList<>();

    /**
     * Adds a row that opens its activity directly; the entry's fragments array ends up empty.
     */
    private static void screen(String title, Class<?> activity) {
        ENTRIES.add(new Entry(title, activity));
    }

    /**
     * Passing null as the activity marks the row to be opened as tabs inside a new MainActivity.
     */
    private static void fragments(String title, Class<?>... fragments) {
        ENTRIES.add(new Entry(title, null, fragments));
    }

    static {
        // Profile: the cardio countdown
        screen("Cardio", CardioActivity.class);

        // Nutrition: supplement sheets
        screen("Suplemento A", SuplementoAActivity.class);
        // Supplement rows occupy indices 1 to 12, after "Cardio" at index 0, so the first fragment
        // row below ("Rutina 8 gym: pecho") sits at index 15, after "Rutina 5 gym" (13) and
        // "Rutina 6 gym" (14).
        screen("Suplemento B", SuplementoBActivity.class);
        screen("Suplemento G", SuplementoGActivity.class);
        screen("Suplemento H", SuplementoHActivity.class);
        screen("Suplemento K", SuplementoKActivity.class);
        screen("Suplemento L", SuplementoLActivity.class);
        screen("Suplemento O", SuplementoOActivity.class);
        screen("Suplemento P", SuplementoPActivity.class);
        screen("Suplemento W", SuplementoWActivity.class);
        screen("Suplemento X", SuplementoXActivity.class);
        screen("Suplemento Y", SuplementoYActivity.class);
        screen("Suplemento ZA", SuplementoZAActivity.class);

        // Gym routines 5-21 and weekly routines
        screen("Rutina 5 gym", com.veldanex.womengym.Rutinas.Gym.Rutina5.Rutina5GymActivity.class);
        screen("Rutina 6 gym", com.veldanex.womengym.Rutinas.Gym.Rutina6.Rutina6GymActivity.class);
        // Two classes give two tabs labelled "1" and "2". The glúteos row below lists three
        // classes, so it gets tabs 1 to 3.
        fragments("Rutina 8 gym: pecho", com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo1.Rutina8Musculo1Fragment4.class,
                com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo1.Rutina8Musculo1Fragment5.class);
        fragments("Rutina 8 gym: espalda", com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo2.Back4RoutineFragment.class,
                com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo2.Back5RoutineFragment.class);
        fragments("Rutina 8 gym: glúteos", com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo4.GluteusRoutineFragment3.class,
                com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo4.GluteusRoutineFragment4.class,
                com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo4.GluteusRoutineFragment5.class);
        fragments("Rutina 8 gym: hombros", com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo6.Rutina8Musculo6Fragment4.class,
                com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo6.Rutina8Musculo6Fragment5.class);
        fragments("Rutina 8 gym: tríceps", com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo7.TricepsSingleSetFragment.class,
                com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo7.TricepsPyramidFragment.class);
        screen("Rutina 9 gym", com.veldanex.womengym.Rutinas.Gym.Rutina9.Rutina9GymActivity.class);
        fragments("Rutina 11 gym", com.veldanex.womengym.Rutinas.Gym.Rutina11.RoutineFragment4.class,
                com.veldanex.womengym.Rutinas.Gym.Rutina11.RoutineFragment5.class);
        screen("Rutina 12 gym", com.veldanex.womengym.Rutinas.Gym.Rutina12.Rutina12GymActivity.class);
        fragments("Rutina 13 gym", com.veldanex.womengym.Rutinas.Gym.Rutina13.Rutina13Page3Fragment.class,
                com.veldanex.womengym.Rutinas.Gym.Rutina13.Rutina13Page4Fragment.class, com.veldanex.womengym.Rutinas.Gym.Rutina13.Rutina13Page5Fragment.class);
        fragments("Rutina 16 gym", com.veldanex.womengym.Rutinas.Gym.Rutina16.RestRoutineFragment.class,
                com.veldanex.womengym.Rutinas.Gym.Rutina16.BackRoutineFragment.class,
                com.veldanex.womengym.Rutinas.Gym.Rutina16.ShouldersRoutineFragment.class,
                com.veldanex.womengym.Rutinas.Gym.Rutina16.Rutina16Fragment6.class,
                com.veldanex.womengym.Rutinas.Gym.Rutina16.Rutina16Fragment7.class);
        // Lists that set the screen's title themselves are shown alone, a row each.
        fragments("Rutina 21 gym: Michelle Lewin", com.veldanex.womengym.Rutinas.Gym.Rutina21.detail.RutinaDetailFragment.class);
        // A single class yields a pager with one page and one tab labelled "1".
        fragments("Rutina 21 gym: Eva Andressa", com.veldanex.womengym.Rutinas.Gym.Rutina21.detail.Rutina21DetailFragment.class);
        fragments("Rutina 21 gym: Ana Cheri", com.veldanex.womengym.Rutinas.Gym.Rutina21.detail.Rutina21Fragment.class);
        fragments("Rutina 21 gym: Miss Prestin", com.veldanex.womengym.Rutinas.Gym.Rutina21.detail.ExerciseListFragment.class);
        fragments("Rutina 21 gym: Bella Falconi", com.veldanex.womengym.Rutinas.Gym.Rutina21.detail.ExerciseListFragment2.class);
        fragments("Rutina semanal 1", com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.RutinaListFragment.class);
        fragments("Rutina semanal 2", com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina2.LegsShouldersFragment.class,
                com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina2.BackArmsFragment.class, com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina2.UpperBodyRoutineFragment.class,
                com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina2.LowerBodyRoutineFragment.class);
        fragments("Rutina semanal 3", com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina3.TricepsBicepsCardioRoutineFragment.class,
                com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina3.ShouldersAbsRoutineFragment.class);
        fragments("Rutina semanal 4", com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina4.LegsShouldersFragment.class,
                com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina4.ArmsCoreFragment.class);

        // Gym routines 18-22, behind their rewarded-video gates
        screen("Rutina 18 gym", com.veldanex.womengym.VideosRecompensados.Rutinas.Gym.Mujeres.VideoRecGym18_W.class);
        screen("Rutina 19 gym", com.veldanex.womengym.VideosRecompensados.Rutinas.Gym.Mujeres.VideoRecGym19_W.class);
        screen("Rutina 20 gym", com.veldanex.womengym.VideosRecompensados.Rutinas.Gym.Mujeres.VideoRecGym20_W.class);
        screen("Rutina 22 gym", com.veldanex.womengym.VideosRecompensados.Rutinas.Gym.Mujeres.VideoRecGym22_W.class);

        // Home, calisthenics, functional and TRX routines
        screen("Rutina en casa 1", com.veldanex.womengym.Rutinas.Casa.Rutina1.Rutina1CasaActivity.class);
        fragments("Rutina en casa 2", com.veldanex.womengym.Rutinas.Casa.Rutina2.CasaRoutine2Part2Fragment.class,
                com.veldanex.womengym.Rutinas.Casa.Rutina2.CasaRoutine2Part3Fragment.class);
        fragments("Rutina en casa 3", com.veldanex.womengym.Rutinas.Casa.Rutina3.CasaRutina3Fragment2.class,
                com.veldanex.womengym.Rutinas.Casa.Rutina3.CasaRutina3Fragment3.class);
        fragments("Rutina en casa 4: músculo 1", com.veldanex.womengym.Rutinas.Casa.Rutina4.fragments.Muscle1Fragment.class);
        fragments("Rutina en casa 4: músculo 2", com.veldanex.womengym.Rutinas.Casa.Rutina4.fragments.Muscle2Fragment.class);
        fragments("Rutina en casa 4: músculo 3", com.veldanex.womengym.Rutinas.Casa.Rutina4.fragments.Muscle3Fragment.class);
        fragments("Rutina en casa 4: músculo 5", com.veldanex.womengym.Rutinas.Casa.Rutina4.fragments.Muscle5Fragment.class);
        fragments("Rutina en casa 4: músculo 6", com.veldanex.womengym.Rutinas.Casa.Rutina4.fragments.Routine4Group5Fragment.class);
        fragments("Rutina en casa 4: músculo 7", com.veldanex.womengym.Rutinas.Casa.Rutina4.fragments.Routine4Group6Fragment.class);
        fragments("Rutina en casa 4: músculo 8", com.veldanex.womengym.Rutinas.Casa.Rutina4.fragments.Routine4Group1Fragment.class);
        fragments("Rutina en casa 4: músculo 9", com.veldanex.womengym.Rutinas.Casa.Rutina4.fragments.Routine4Group8Fragment.class);
        screen("Rutina en casa 5", com.veldanex.womengym.VideosRecompensados.Rutinas.Casa.VideoRecCasa5.class);
        fragments("Rutina de calistenia 1", com.veldanex.womengym.Rutinas.Calistenia.Rutina1.CalisteniaRutina1Fragment.class);
        fragments("Rutina de calistenia 2", com.veldanex.womengym.Rutinas.Calistenia.Rutina2.RoutineFragment.class);
        screen("Rutina de calistenia 3", com.veldanex.womengym.VideosRecompensados.Rutinas.Calis.VideoRecCalis3.class);
        fragments("Rutina de calistenia 4: músculo 1", com.veldanex.womengym.Rutinas.Calistenia.Rutina4.lists.Muscle1Fragment.class);
        fragments("Rutina de calistenia 4: músculo 2", com.veldanex.womengym.Rutinas.Calistenia.Rutina4.lists.Muscle2Fragment.class);
        fragments("Rutina de calistenia 4: músculo 3", com.veldanex.womengym.Rutinas.Calistenia.Rutina4.lists.Muscle3Fragment.class);
        fragments("Rutina de calistenia 4: músculo 5", com.veldanex.womengym.Rutinas.Calistenia.Rutina4.lists.CalisthenicsListFragment5.class);
        fragments("Rutina de calistenia 4: músculo 6", com.veldanex.womengym.Rutinas.Calistenia.Rutina4.lists.CalisthenicsListFragment6.class);
        fragments("Rutina de calistenia 4: músculo 7", com.veldanex.womengym.Rutinas.Calistenia.Rutina4.lists.CalisthenicsListFragment7.class);
        fragments("Rutina de calistenia 4: músculo 8", com.veldanex.womengym.Rutinas.Calistenia.Rutina4.lists.CalisthenicsListFragment8.class);
        screen("Rutinas funcionales", com.veldanex.womengym.Rutinas.Funcional.RutinaFuncActivity.class);
        screen("Rutina TRX 1", com.veldanex.womengym.Rutinas.Trx.Rutina1.Rutina1TrxActivity.class);
        screen("Rutina TRX 2", com.veldanex.womengym.Rutinas.Trx.Rutina2.Rutina2TrxActivity.class);
        fragments("Rutina TRX 3", com.veldanex.womengym.Rutinas.Trx.Rutina3.Rutina3Fragment.class);
        screen("Rutina TRX 4", com.veldanex.womengym.VideosRecompensados.Rutinas.Trx.VideoRecTrx4.class);

        // Exercises, favourites and stretches
        screen("Ejercicios: pecho", com.veldanex.womengym.Ejercicios.Gym.Ejercicio1Activity.class);
        screen("Ejercicios: antebrazos", com.veldanex.womengym.Ejercicios.Gym.Ejercicio10Activity.class);
        screen("Ejercicios favoritos", com.veldanex.womengym.Ejercicios.Gym.favouriteList.FavouriteListActivity.class);
        screen("Otros ejercicios", com.veldanex.womengym.Ejercicios.Otros.OtrosActivity.class);
        screen("Otros ejercicios favoritos", com.veldanex.womengym.Ejercicios.Otros.favouriteList.FavouriteListActivity.class);
        screen("Estiramientos", com.veldanex.womengym.Estiramientos.EstiramientosActivity.class);
        screen("Estiramientos favoritos", com.veldanex.womengym.Estiramientos.Fav.favouriteList.FavouriteListActivity.class);

        // My routine, days 1-7
        screen("Planificar día 1", com.veldanex.womengym.MiRutina.Dia1.Dia1Activity.class);
        screen("Planificar día 2", com.veldanex.womengym.MiRutina.Dia2.Dia2Activity.class);
        screen("Planificar día 3", com.veldanex.womengym.MiRutina.Dia3.Dia3Activity.class);
        fragments("Planificar día 4", com.veldanex.womengym.MiRutina.Dia4.Day4Muscle3Fragment.class,
                com.veldanex.womengym.MiRutina.Dia4.Day4Muscle4Fragment.class, com.veldanex.womengym.MiRutina.Dia4.ShouldersFragment.class,
                com.veldanex.womengym.MiRutina.Dia4.TricepsFragment.class, com.veldanex.womengym.MiRutina.Dia4.RoutineFragment.class,
                com.veldanex.womengym.MiRutina.Dia4.Dia4ExerciseListFragment.class);
        screen("Planificar día 5", com.veldanex.womengym.MiRutina.Dia5.Dia5Activity.class);
        screen("Planificar día 6", com.veldanex.womengym.MiRutina.Dia6.Dia6Activity.class);
        screen("Planificar día 7", com.veldanex.womengym.MiRutina.Dia7.Dia7Activity.class);
        screen("Mi rutina: día 1", com.veldanex.womengym.MiRutina.favouriteList.FavouriteListActivity1.class);
        screen("Mi rutina: día 2", com.veldanex.womengym.MiRutina.favouriteList.FavouriteListActivity2.class);
        screen("Mi rutina: día 3", com.veldanex.womengym.MiRutina.favouriteList.FavouriteListActivity3.class);
        screen("Mi rutina: día 4", com.veldanex.womengym.MiRutina.favouriteList.FavouriteListActivity4.class);
        screen("Mi rutina: día 5", com.veldanex.womengym.MiRutina.favouriteList.FavouriteListActivity5.class);
        screen("Mi rutina: día 6", com.veldanex.womengym.MiRutina.favouriteList.FavouriteListActivity6.class);
        screen("Mi rutina: día 7", com.veldanex.womengym.MiRutina.favouriteList.FavouriteListActivity7.class);

        // Nutrition
        screen("Calculadora de calorías", com.veldanex.womengym.Nutricion.Calculadora.MujerActivity.class);
        screen("Dietas", com.veldanex.womengym.Nutricion.Dietas.DietasActivity.class);
        screen("Dieta cetogénica", com.veldanex.womengym.VideosRecompensados.Nutricion.VideoRecDietaCeto.class);

        // Challenges
        fragments("Retos", com.veldanex.womengym.Retos.ChallengesFragment.class);

        // Profile
        screen("Perfil", com.veldanex.womengym.Perfil.PerfilActivity.class);

        // Guided classes
        screen("Clases", com.veldanex.womengym.Clases.ClasesActivity.class);
    }

    /**
     * Builds one of two layouts on the same activity class, chosen only by whether the launching
     * intent carries an entry index.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIntent is the intent that started this instance: a relaunch from showList carries a
        // row index, while any other start gives the default -1.
        int entry = getIntent().getIntExtra(EXTRA_ENTRY, -1);
        // Any negative value shows the list. A value at or beyond ENTRIES.size() is not checked
        // here and makes ENTRIES.get throw IndexOutOfBoundsException.
        if (entry < 0) {
            showList();
        } else {
            // Because showList sends the index only for rows with a null activity, the entry
            // reached here has at least one fragment class.
            showFragments(ENTRIES.get(entry));
        }
    }

    /**
     * The list layout: a toolbar and a ListView backed directly by ENTRIES.
     */
    private void showList() {
        setContentView(R.layout.activity_start);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ListView list = (ListView) findViewById(R.id.list);
        // The adapter wraps ENTRIES itself with no header rows, so a clicked position equals the
        // entry's index in ENTRIES.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ENTRIES));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is used both to fetch the entry and, below, as the value of
                // EXTRA_ENTRY, so both refer to the same slot.
                Entry chosen = ENTRIES.get(position);
                // Example: tapping "Cardio" (index 0) starts CardioActivity directly. Tapping
                // "Rutina 8 gym: pecho" (index 15) starts a second MainActivity with EXTRA_ENTRY =
                // 15, whose onCreate calls showFragments(ENTRIES.get(15)).
                Intent intent = chosen.activity != null
                        ? new Intent(MainActivity.this, chosen.activity)
                        : new Intent(MainActivity.this, MainActivity.class).putExtra(EXTRA_ENTRY, position);
                // The new activity goes on top of this list, so finishing it returns here.
                startActivity(intent);
            }
        });
    }

    /**
     * entry is final because the anonymous adapter below reads it after this method returns.
     */
    private void showFragments(final Entry entry) {
        setContentView(R.layout.activity_start_tabs);
        // The toolbar must be installed as the action bar first; otherwise getSupportActionBar
        // below could return null and setTitle would not reach this toolbar.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Shows the entry's row text, for example "Rutina semanal 2", as the screen title.
        setTitle(entry.title);
        // Shows the up arrow; pressing it calls onSupportNavigateUp, which finishes this instance.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // FragmentPagerAdapter keeps created fragments in the fragment manager under a
        // per-position tag, so getItem runs only when a page's fragment does not exist yet.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                try {
                    // Class.newInstance calls the class's public no-argument constructor. A class
                    // without an accessible one fails with a reflective exception, and a class
                    // that is not a Fragment fails the cast with ClassCastException.
                    return (Fragment) entry.fragments[position].newInstance();
                } catch (ReflectiveOperationException e) {
                    // Turns the checked reflective failure into an unchecked exception, so a bad
                    // class in the static block crashes when its tab is first built, not when the
                    // list loads.
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public int getCount() {
                // The page count is the number of classes given to fragments() for this row, which
                // fixes how many tabs appear.
                return entry.fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Tabs are labelled from 1: position 0 shows "1", and the fifth page of "Rutina 16
                // gym" shows "5".
                return String.valueOf(position + 1);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }

    /**
     * Handles the up arrow enabled in showFragments.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Closes this tab instance, which uncovers the list instance that launched it, rather than
        // creating a new list.
        finish();
        // Returning true reports that the up navigation has been handled.
        return true;
    }
}
