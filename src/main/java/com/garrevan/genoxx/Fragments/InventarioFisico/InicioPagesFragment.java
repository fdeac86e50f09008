/*
 * Shows two swipeable pages under a tab bar. The first page is a ListAlmacenStockFragment built
 * from the two SimpleCombo lists given to newInstance. The second page is an
 * InventarioLiquidadoFragment. The lists travel in the fragment arguments, are read back in
 * onCreate, and reach the first page when the pager adapter creates it. Tab selection and page
 * swipes each drive the other, so the tab bar and the pager stay in step.
 */
package com.garrevan.genoxx.Fragments.InventarioFisico;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.SimpleCombo;

import java.io.Serializable;
import java.util.List;

public class InicioPagesFragment extends BaseGeneric {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private List<SimpleCombo> tipoMaterial;
    private List<SimpleCombo> tipoInventario;
    private String mParam2;
    private ViewPager2 viewPager2;
    private TabLayout tabLayout1;
    public InicioPagesFragment() {
    }


    /**
     * The casts to Serializable throw ClassCastException if a list implementation is not
     * Serializable; an ArrayList passes. The lists go into the arguments Bundle so they are still
     * there when the framework re-creates the fragment.
     */
    public static InicioPagesFragment newInstance(List<SimpleCombo> arrTipoMaterial,List<SimpleCombo> arrTipoInventario) {
        InicioPagesFragment fragment = new InicioPagesFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, (Serializable) arrTipoMaterial);
        args.putSerializable(ARG_PARAM2, (Serializable) arrTipoInventario);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both lists stay null and are passed to the first page as null.
        if (getArguments() != null) {
            tipoMaterial = (List<SimpleCombo>) getArguments().getSerializable(ARG_PARAM1);
            tipoInventario = (List<SimpleCombo>) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_inicio_pages, container, false);
        tabLayout1 = rootView.findViewById(R.id.tabLayout1);
        viewPager2 = rootView.findViewById(R.id.viewPager2);

        // The tab position is used directly as the page index, so the tab order in the layout must
        // match the page order in createFragment.
        tabLayout1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager2.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The child fragment manager and the view lifecycle tie the pages to this fragment's view,
        // so they are torn down and rebuilt with it.
        AdaptadorFragment adapter = new AdaptadorFragment(getChildFragmentManager(),getViewLifecycleOwner().getLifecycle()) ;
        viewPager2.setAdapter(adapter);
        //listener cuando deslizamos el view pager
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Selecting the tab that is already selected reaches onTabReselected, which does
                // nothing, so this call does not loop back into setCurrentItem.
                tabLayout1.selectTab(tabLayout1.getTabAt(position));
            }

        });

        return rootView;
    }
    private class AdaptadorFragment extends FragmentStateAdapter{

        public AdaptadorFragment(@NonNull FragmentManager fragment, @NonNull Lifecycle lifecycle) {
            super(fragment,lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 is the stock list built from the two lists. Every other position, which
            // with a count of 2 means only position 1, gets the generated-inventory page built
            // with no arguments.
            switch (position){
                case 0:
                    return ListAlmacenStockFragment.newInstance(tipoMaterial,tipoInventario);
                default:
                    return new InventarioLiquidadoFragment();
            }
        }

        @Override
        public int getItemCount() {
            // This count must match the number of tabs in the layout so that every tab has a page
            // to select.
            return 2;
        }
    }
}
