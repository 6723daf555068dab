/*
 * Holds one profile menu row as a title string id and two drawable ids. The class builds the fixed
 * seven-row list once, when it is first loaded. The list order sets the row positions, which
 * PerfilAdapter.onItemClick matches case by case to the screen each row opens.
 */
package com.veldanex.womengym.Perfil;

import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

public class PerfilItem {

	public static final List<PerfilItem> items = new ArrayList<>();

	static {
		items.add(new PerfilItem(R.string.recordatorios,
				R.drawable.espacio, R.drawable.ic_alarm));
		items.add(new PerfilItem(R.string.medidas,
				R.drawable.espacio, R.drawable.ic_med));
		items.add(new PerfilItem(R.string.cronometro,
				R.drawable.espacio, R.drawable.ic_crono));
		items.add(new PerfilItem(R.string.mirutinaPersonal,
				R.drawable.espacio, R.drawable.ic_ex_7));
		items.add(new PerfilItem(R.string.intervalos,
				R.drawable.espacio, R.drawable.ic_interval));
		items.add(new PerfilItem(R.string.calculadora,
				R.drawable.espacio, R.drawable.ic_calc));
		items.add(new PerfilItem(R.string.percent_grasa,
				R.drawable.espacio, R.drawable.ic_pliegues));

	}

	private int titleRes;
	private int imageRes;
	private int iconRes;

	/**
	 * The second argument becomes imageRes, which is the same drawable for every row; the third
	 * becomes iconRes, which differs per row.
	 */
	public PerfilItem(int titleRes, int imageRes, int iconRes) {
		this.titleRes = titleRes;
		this.imageRes = imageRes;
		this.iconRes = iconRes;
	}

	public int getTitleRes() {
		return titleRes;
	}

	public int getImageRes() {
		return imageRes;
	}

	public int getIconRes() {
		return iconRes;
	}

}
