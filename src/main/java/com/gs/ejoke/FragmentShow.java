/*
 * A fragment whose whole view is one new text view, showing the name from the IGetInfo it was
 * given.
 */
package com.gs.ejoke;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FragmentShow extends Fragment {
	private IGetInfo info;

	public void setInfo(IGetInfo info) {
		this.info = info;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView text = new TextView(getActivity());
		// setInfo must have been called before this; otherwise info is null here.
		text.setText(info.getname());
		return text;
	}
}
