package setup;

import com.privavan.privavan.R;
import com.privavan.privavan.app.layout.MainActivity;

/**
 * The view binding of MainActivity: binds the fields declared at its top from activity_main.
 */
public final class ActivitySetup {

    /**
     * Must run after setContentView(activity_main), because before that every findViewById here
     * returns null.
     */
    public ActivitySetup(MainActivity activity) {
        activity.toolbar = activity.findViewById(R.id.toolbar);
        activity.appBar = activity.findViewById(R.id.appbar);
        activity.collapsingToolbar = activity.findViewById(R.id.collapsing_toolbar);
        activity.bottomNavigation = activity.findViewById(R.id.bottom_navigation);
        activity.mainContent = activity.findViewById(R.id.main_content);
        activity.removeAdvertButton = activity.findViewById(R.id.btn_remove_advert_message);
    }
}
