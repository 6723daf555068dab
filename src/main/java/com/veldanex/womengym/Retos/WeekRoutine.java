/*
 * Holds nine fixed lists of weekly plans, one per challenge tile, with each entry a triple of
 * resource ids for a week name, a days string and an image. All entries are added in one static
 * block the first time the class is initialised. The lists are public ArrayLists whose references
 * are final but whose contents can still change. In every list the index is the week order, from
 * semanauno at 0 to semanadoce at 11, and every entry shares the tresdias days string and that
 * list's single drawable.
 */
package com.veldanex.womengym.Retos;

import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

public class WeekRoutine {

    /**
     * Each list reuses the drawable of one Challenge tile; squatWeeks uses squats, the image of
     * challenge 0, and the pairing runs in declaration order down to trxWeeksA.
     */
    public static final List<WeekRoutine> squatWeeks = new ArrayList<>();
    public static final List<WeekRoutine> pushupWeeks = new ArrayList<>();
    public static final List<WeekRoutine> pullupWeeks = new ArrayList<>();
    /**
     * dipWeeks pairs with challenge 3 through the fondos drawable, and situpWeeks with challenge 4
     * through thumb.
     */
    public static final List<WeekRoutine> dipWeeks = new ArrayList<>();
    public static final List<WeekRoutine> situpWeeks = new ArrayList<>();
    /**
     * The four trx lists are declared D, C, B, A, matching challenges 5 to 8, whose images are
     * trxretosd, trxretosc, trxretosb and trxretosa.
     */
    public static final List<WeekRoutine> trxWeeksD = new ArrayList<>();
    public static final List<WeekRoutine> trxWeeksC = new ArrayList<>();
    public static final List<WeekRoutine> trxWeeksB = new ArrayList<>();
    public static final List<WeekRoutine> trxWeeksA = new ArrayList<>();
    // The sit-up and TRX pull-up adapters read these lists under the names below.
    public static final List<WeekRoutine> routines = situpWeeks;
    /**
     * routines and items are the very same list objects as situpWeeks and trxWeeksB, not copies,
     * so the entries added in the static block appear under both names and any later change
     * through one name shows through the other. They must stay below the lists they name, since a
     * static field initializer cannot read a later-declared field by simple name. The static block
     * runs after these initializers, so both aliases already point at their lists when the lists
     * are filled.
     */
    public static final List<WeekRoutine> items = trxWeeksB;

    static {
        // Each block adds weeks in order, so the add order is the index a caller sees; for
        // example, squatWeeks.get(2) is the semanatres entry with the squats image.
        squatWeeks.add(new WeekRoutine(R.string.semanauno, R.string.tresdias, R.drawable.squats));
        squatWeeks.add(new WeekRoutine(R.string.semanados, R.string.tresdias, R.drawable.squats));
        squatWeeks.add(new WeekRoutine(R.string.semanatres, R.string.tresdias, R.drawable.squats));
        squatWeeks.add(new WeekRoutine(R.string.semanacuatro, R.string.tresdias, R.drawable.squats));
        squatWeeks.add(new WeekRoutine(R.string.semanacinco, R.string.tresdias, R.drawable.squats));
        squatWeeks.add(new WeekRoutine(R.string.semanaseis, R.string.tresdias, R.drawable.squats));
        squatWeeks.add(new WeekRoutine(R.string.semanasiete, R.string.tresdias, R.drawable.squats));
        squatWeeks.add(new WeekRoutine(R.string.semanaocho, R.string.tresdias, R.drawable.squats));
        squatWeeks.add(new WeekRoutine(R.string.semananueve, R.string.tresdias, R.drawable.squats));
        squatWeeks.add(new WeekRoutine(R.string.semanadiez, R.string.tresdias, R.drawable.squats));
        squatWeeks.add(new WeekRoutine(R.string.semanaonce, R.string.tresdias, R.drawable.squats));
        squatWeeks.add(new WeekRoutine(R.string.semanadoce, R.string.tresdias, R.drawable.squats));
        // Same twelve week names and days string as squatWeeks, with the pushups image; keeping
        // the blocks in step gives every list a size of 12.
        pushupWeeks.add(new WeekRoutine(R.string.semanauno, R.string.tresdias, R.drawable.pushups));
        pushupWeeks.add(new WeekRoutine(R.string.semanados, R.string.tresdias, R.drawable.pushups));
        pushupWeeks.add(new WeekRoutine(R.string.semanatres, R.string.tresdias, R.drawable.pushups));
        pushupWeeks.add(new WeekRoutine(R.string.semanacuatro, R.string.tresdias, R.drawable.pushups));
        pushupWeeks.add(new WeekRoutine(R.string.semanacinco, R.string.tresdias, R.drawable.pushups));
        pushupWeeks.add(new WeekRoutine(R.string.semanaseis, R.string.tresdias, R.drawable.pushups));
        pushupWeeks.add(new WeekRoutine(R.string.semanasiete, R.string.tresdias, R.drawable.pushups));
        pushupWeeks.add(new WeekRoutine(R.string.semanaocho, R.string.tresdias, R.drawable.pushups));
        pushupWeeks.add(new WeekRoutine(R.string.semananueve, R.string.tresdias, R.drawable.pushups));
        pushupWeeks.add(new WeekRoutine(R.string.semanadiez, R.string.tresdias, R.drawable.pushups));
        pushupWeeks.add(new WeekRoutine(R.string.semanaonce, R.string.tresdias, R.drawable.pushups));
        pushupWeeks.add(new WeekRoutine(R.string.semanadoce, R.string.tresdias, R.drawable.pushups));
        // pullupWeeks uses pullups, the image of challenge 2.
        pullupWeeks.add(new WeekRoutine(R.string.semanauno, R.string.tresdias, R.drawable.pullups));
        pullupWeeks.add(new WeekRoutine(R.string.semanados, R.string.tresdias, R.drawable.pullups));
        pullupWeeks.add(new WeekRoutine(R.string.semanatres, R.string.tresdias, R.drawable.pullups));
        pullupWeeks.add(new WeekRoutine(R.string.semanacuatro, R.string.tresdias, R.drawable.pullups));
        pullupWeeks.add(new WeekRoutine(R.string.semanacinco, R.string.tresdias, R.drawable.pullups));
        pullupWeeks.add(new WeekRoutine(R.string.semanaseis, R.string.tresdias, R.drawable.pullups));
        pullupWeeks.add(new WeekRoutine(R.string.semanasiete, R.string.tresdias, R.drawable.pullups));
        pullupWeeks.add(new WeekRoutine(R.string.semanaocho, R.string.tresdias, R.drawable.pullups));
        pullupWeeks.add(new WeekRoutine(R.string.semananueve, R.string.tresdias, R.drawable.pullups));
        pullupWeeks.add(new WeekRoutine(R.string.semanadiez, R.string.tresdias, R.drawable.pullups));
        pullupWeeks.add(new WeekRoutine(R.string.semanaonce, R.string.tresdias, R.drawable.pullups));
        pullupWeeks.add(new WeekRoutine(R.string.semanadoce, R.string.tresdias, R.drawable.pullups));
        // dipWeeks uses the fondos drawable, shared with challenge 3.
        dipWeeks.add(new WeekRoutine(R.string.semanauno, R.string.tresdias, R.drawable.fondos));
        dipWeeks.add(new WeekRoutine(R.string.semanados, R.string.tresdias, R.drawable.fondos));
        dipWeeks.add(new WeekRoutine(R.string.semanatres, R.string.tresdias, R.drawable.fondos));
        dipWeeks.add(new WeekRoutine(R.string.semanacuatro, R.string.tresdias, R.drawable.fondos));
        dipWeeks.add(new WeekRoutine(R.string.semanacinco, R.string.tresdias, R.drawable.fondos));
        dipWeeks.add(new WeekRoutine(R.string.semanaseis, R.string.tresdias, R.drawable.fondos));
        dipWeeks.add(new WeekRoutine(R.string.semanasiete, R.string.tresdias, R.drawable.fondos));
        dipWeeks.add(new WeekRoutine(R.string.semanaocho, R.string.tresdias, R.drawable.fondos));
        dipWeeks.add(new WeekRoutine(R.string.semananueve, R.string.tresdias, R.drawable.fondos));
        dipWeeks.add(new WeekRoutine(R.string.semanadiez, R.string.tresdias, R.drawable.fondos));
        dipWeeks.add(new WeekRoutine(R.string.semanaonce, R.string.tresdias, R.drawable.fondos));
        dipWeeks.add(new WeekRoutine(R.string.semanadoce, R.string.tresdias, R.drawable.fondos));
        // These twelve entries are also what routines exposes, since that field points at this
        // list.
        situpWeeks.add(new WeekRoutine(R.string.semanauno, R.string.tresdias, R.drawable.thumb));
        situpWeeks.add(new WeekRoutine(R.string.semanados, R.string.tresdias, R.drawable.thumb));
        situpWeeks.add(new WeekRoutine(R.string.semanatres, R.string.tresdias, R.drawable.thumb));
        situpWeeks.add(new WeekRoutine(R.string.semanacuatro, R.string.tresdias, R.drawable.thumb));
        situpWeeks.add(new WeekRoutine(R.string.semanacinco, R.string.tresdias, R.drawable.thumb));
        situpWeeks.add(new WeekRoutine(R.string.semanaseis, R.string.tresdias, R.drawable.thumb));
        situpWeeks.add(new WeekRoutine(R.string.semanasiete, R.string.tresdias, R.drawable.thumb));
        situpWeeks.add(new WeekRoutine(R.string.semanaocho, R.string.tresdias, R.drawable.thumb));
        situpWeeks.add(new WeekRoutine(R.string.semananueve, R.string.tresdias, R.drawable.thumb));
        situpWeeks.add(new WeekRoutine(R.string.semanadiez, R.string.tresdias, R.drawable.thumb));
        situpWeeks.add(new WeekRoutine(R.string.semanaonce, R.string.tresdias, R.drawable.thumb));
        situpWeeks.add(new WeekRoutine(R.string.semanadoce, R.string.tresdias, R.drawable.thumb));
        // trxWeeksD, the first trx list, uses trxretosd, the image of challenge 5.
        trxWeeksD.add(new WeekRoutine(R.string.semanauno, R.string.tresdias, R.drawable.trxretosd));
        trxWeeksD.add(new WeekRoutine(R.string.semanados, R.string.tresdias, R.drawable.trxretosd));
        trxWeeksD.add(new WeekRoutine(R.string.semanatres, R.string.tresdias, R.drawable.trxretosd));
        trxWeeksD.add(new WeekRoutine(R.string.semanacuatro, R.string.tresdias, R.drawable.trxretosd));
        trxWeeksD.add(new WeekRoutine(R.string.semanacinco, R.string.tresdias, R.drawable.trxretosd));
        trxWeeksD.add(new WeekRoutine(R.string.semanaseis, R.string.tresdias, R.drawable.trxretosd));
        trxWeeksD.add(new WeekRoutine(R.string.semanasiete, R.string.tresdias, R.drawable.trxretosd));
        trxWeeksD.add(new WeekRoutine(R.string.semanaocho, R.string.tresdias, R.drawable.trxretosd));
        trxWeeksD.add(new WeekRoutine(R.string.semananueve, R.string.tresdias, R.drawable.trxretosd));
        trxWeeksD.add(new WeekRoutine(R.string.semanadiez, R.string.tresdias, R.drawable.trxretosd));
        trxWeeksD.add(new WeekRoutine(R.string.semanaonce, R.string.tresdias, R.drawable.trxretosd));
        trxWeeksD.add(new WeekRoutine(R.string.semanadoce, R.string.tresdias, R.drawable.trxretosd));
        // trxWeeksC uses trxretosc, the image of challenge 6.
        trxWeeksC.add(new WeekRoutine(R.string.semanauno, R.string.tresdias, R.drawable.trxretosc));
        trxWeeksC.add(new WeekRoutine(R.string.semanados, R.string.tresdias, R.drawable.trxretosc));
        trxWeeksC.add(new WeekRoutine(R.string.semanatres, R.string.tresdias, R.drawable.trxretosc));
        trxWeeksC.add(new WeekRoutine(R.string.semanacuatro, R.string.tresdias, R.drawable.trxretosc));
        trxWeeksC.add(new WeekRoutine(R.string.semanacinco, R.string.tresdias, R.drawable.trxretosc));
        trxWeeksC.add(new WeekRoutine(R.string.semanaseis, R.string.tresdias, R.drawable.trxretosc));
        trxWeeksC.add(new WeekRoutine(R.string.semanasiete, R.string.tresdias, R.drawable.trxretosc));
        trxWeeksC.add(new WeekRoutine(R.string.semanaocho, R.string.tresdias, R.drawable.trxretosc));
        trxWeeksC.add(new WeekRoutine(R.string.semananueve, R.string.tresdias, R.drawable.trxretosc));
        trxWeeksC.add(new WeekRoutine(R.string.semanadiez, R.string.tresdias, R.drawable.trxretosc));
        trxWeeksC.add(new WeekRoutine(R.string.semanaonce, R.string.tresdias, R.drawable.trxretosc));
        trxWeeksC.add(new WeekRoutine(R.string.semanadoce, R.string.tresdias, R.drawable.trxretosc));
        // Filling trxWeeksB also fills items, because both names refer to one list.
        trxWeeksB.add(new WeekRoutine(R.string.semanauno, R.string.tresdias, R.drawable.trxretosb));
        trxWeeksB.add(new WeekRoutine(R.string.semanados, R.string.tresdias, R.drawable.trxretosb));
        trxWeeksB.add(new WeekRoutine(R.string.semanatres, R.string.tresdias, R.drawable.trxretosb));
        trxWeeksB.add(new WeekRoutine(R.string.semanacuatro, R.string.tresdias, R.drawable.trxretosb));
        trxWeeksB.add(new WeekRoutine(R.string.semanacinco, R.string.tresdias, R.drawable.trxretosb));
        trxWeeksB.add(new WeekRoutine(R.string.semanaseis, R.string.tresdias, R.drawable.trxretosb));
        trxWeeksB.add(new WeekRoutine(R.string.semanasiete, R.string.tresdias, R.drawable.trxretosb));
        trxWeeksB.add(new WeekRoutine(R.string.semanaocho, R.string.tresdias, R.drawable.trxretosb));
        trxWeeksB.add(new WeekRoutine(R.string.semananueve, R.string.tresdias, R.drawable.trxretosb));
        trxWeeksB.add(new WeekRoutine(R.string.semanadiez, R.string.tresdias, R.drawable.trxretosb));
        trxWeeksB.add(new WeekRoutine(R.string.semanaonce, R.string.tresdias, R.drawable.trxretosb));
        trxWeeksB.add(new WeekRoutine(R.string.semanadoce, R.string.tresdias, R.drawable.trxretosb));
        // trxWeeksA uses trxretosa from challenge 8; after this block all nine lists hold twelve
        // entries each.
        trxWeeksA.add(new WeekRoutine(R.string.semanauno, R.string.tresdias, R.drawable.trxretosa));
        trxWeeksA.add(new WeekRoutine(R.string.semanados, R.string.tresdias, R.drawable.trxretosa));
        trxWeeksA.add(new WeekRoutine(R.string.semanatres, R.string.tresdias, R.drawable.trxretosa));
        trxWeeksA.add(new WeekRoutine(R.string.semanacuatro, R.string.tresdias, R.drawable.trxretosa));
        trxWeeksA.add(new WeekRoutine(R.string.semanacinco, R.string.tresdias, R.drawable.trxretosa));
        trxWeeksA.add(new WeekRoutine(R.string.semanaseis, R.string.tresdias, R.drawable.trxretosa));
        trxWeeksA.add(new WeekRoutine(R.string.semanasiete, R.string.tresdias, R.drawable.trxretosa));
        trxWeeksA.add(new WeekRoutine(R.string.semanaocho, R.string.tresdias, R.drawable.trxretosa));
        trxWeeksA.add(new WeekRoutine(R.string.semananueve, R.string.tresdias, R.drawable.trxretosa));
        trxWeeksA.add(new WeekRoutine(R.string.semanadiez, R.string.tresdias, R.drawable.trxretosa));
        trxWeeksA.add(new WeekRoutine(R.string.semanaonce, R.string.tresdias, R.drawable.trxretosa));
        trxWeeksA.add(new WeekRoutine(R.string.semanadoce, R.string.tresdias, R.drawable.trxretosa));

    }

    /**
     * All three values are resource ids to be resolved against app resources, not text or image
     * data.
     */
    private int weekNameResId;
    private int daysResId;
    private int imageResId;

    /**
     * All three parameters are plain ints, so the compiler cannot catch a swapped order; every
     * call above passes week name, then days, then image.
     */
    public WeekRoutine(int weekNameResId, int daysResId, int imageResId) {
        this.weekNameResId = weekNameResId;
        this.daysResId = daysResId;
        this.imageResId = imageResId;
    }

    public int getWeekNameResId() {
        return weekNameResId;
    }

    public int getDaysResId() {
        return daysResId;
    }

    public int getImageResId() {
        return imageResId;
    }

    // SitTrxAdapter reads the same ids through these names.
    public int getImage() {
        // Returns the same field as getImageResId, so the two names cannot disagree.
        return imageResId;
    }

    /**
     * Same value as getWeekNameResId.
     */
    public int getName() {
        return weekNameResId;
    }

    /**
     * Same value as getDaysResId.
     */
    public int getDays() {
        return daysResId;
    }

}
