package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.User;

/**
 * Shows a user's name in the name views of the given box (a TextView with id name).
 */
public class UserNameDataView extends DataView<User> {
    TextView nameV;

    public UserNameDataView(Context context, View nameBox) {
        super(context, nameBox);
        nameV = nameBox.findViewById(R.id.name);
    }

    /**
     * The smaller, muted name of a comment or post header.
     */
    public void commentStyle() {
        nameV.setTextSize(14);
        nameV.setTextColor(ContextCompat.getColor(context, R.color.grey_night));
    }

    @Override
    public void bindView(User user) {
        nameV.setText(user == null ? "" : user.getName());
    }
}
