// Stand-in for q.rorbin badgeview's Badge: the handle a page keeps to change or hide a badge.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    /** 0 hides the badge, a negative number shows a plain dot, a positive one shows the number. */
    Badge setBadgeNumber(int badgeNumber);

    int getBadgeNumber();

    /** null hides the badge, "" shows a dot. */
    Badge setBadgeText(String badgeText);

    String getBadgeText();

    Badge bindTarget(View view);

    View getTargetView();

    void hide(boolean animate);
}
