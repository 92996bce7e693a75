// Stand-in helper for the Pangle content SDKs (DJX drama home, DP draw feed, Nov story home): the plain fragment
// their widgets hand out. It shows its name, a placeholder ad (a tap on it is the ad click) and, where the widget
// gives one, an action button (the drama home's "unlock the next episode").
package standin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class ContentFragment extends Fragment {
    public String title = "";
    public Runnable onAdShow;
    public Runnable onAdClick;
    public String actionText;
    public Runnable onAction;
    public View adView;
    public Button actionButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(requireContext());
        name.setText(title);
        name.setTextSize(18f);
        root.addView(name);
        adView = AdStandIn.placeholder(requireContext());
        adView.setOnClickListener(v -> { if (onAdClick != null) onAdClick.run(); });
        root.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        if (onAction != null) {
            actionButton = new Button(requireContext());
            actionButton.setText(actionText);
            actionButton.setOnClickListener(v -> onAction.run());
            root.addView(actionButton);
        }
        if (onAdShow != null) AdStandIn.post(onAdShow);
        return root;
    }
}
