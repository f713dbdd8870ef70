package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.TipPostTripBinding;

import com.belronex.fleetcars.R;

/**
 * The post-trip tip's layout binding under the name TipPostTripFragment uses: inflates fragment_tip_post_trip, whose
 * binding DataBinderMapperImpl makes (TipPostTripBinding: the compose view).
 */
public final class FragmentTipPostTripBinding {

    private FragmentTipPostTripBinding() {
    }

    public static TipPostTripBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_tip_post_trip, root, attachToRoot);
    }
}
