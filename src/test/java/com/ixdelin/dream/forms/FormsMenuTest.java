/*
 * Drives the forms menu against the test server. It opens the menu from the dashboard, checks the
 * card labels and which cards the server's settings hide, and then clicks four cards in turn. Each
 * click must start the form loader with the expected action bar title and a fragment of the
 * expected class whose view has been created. The three arrays are read by the same index, so a
 * card, its title and its fragment class must sit at the same position.
 */
package com.ixdelin.dream.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.MemberFormLoadActivity;
import com.ixdelin.dream.activity.MemberFormsActivity;
import com.ixdelin.dream.fragments.members.AgentWithdrawFormFragment;
import com.ixdelin.dream.fragments.members.MemberPaymentFormFragment;
import com.ixdelin.dream.fragments.members.MemberProductTransferFragment;
import com.ixdelin.dream.fragments.members.MemberRenewFormFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormsMenuTest extends FormsTestBase {

    @Test
    public void menuShowsTheServersFormsAndEachCardOpensItsForm() {
        MemberFormsActivity forms = forms();
        assertEquals("Forms", forms.getSupportActionBar().getTitle().toString());
        assertEquals("Joining Form", text(forms, R.id.txt_MemberForm_JoiningForm));
        assertEquals("Agent Withdraw", text(forms, R.id.txt_MemberForm_AgentWithdraw));
        // Product_Transfer is "0" on the server: its card and separator are hidden.
        assertEquals(View.GONE, forms.findViewById(R.id.cv_MemberForm_ProductTransfer).getVisibility());
        assertEquals(View.GONE, forms.findViewById(R.id.view_MemberForm_ProductTransfer).getVisibility());
        assertEquals(View.VISIBLE, forms.findViewById(R.id.cv_MemberForm_Games).getVisibility());

        // The withdraw card opens the agent withdraw form too, under its own title.
        int[] cards = {R.id.cv_MemberForm_Withdraw, R.id.cv_MemberForm_Renew, R.id.cv_MemberForm_ProductTransfer, R.id.cv_MemberForm_MemberPayment};
        String[] titles = {"Income Balance Withdraw", "Renew", "Product Transfer", "Member Payment"};
        Class<?>[] fragments = {AgentWithdrawFormFragment.class, MemberRenewFormFragment.class, MemberProductTransferFragment.class, MemberPaymentFormFragment.class};
        // Each click's started intent is taken by next before the following click, so every loop
        // pass checks only the loader its own card started.
        for (int i = 0; i < cards.length; i++) {
            forms.findViewById(cards[i]).performClick();
            MemberFormLoadActivity loader = next(forms, MemberFormLoadActivity.class);
            assertEquals(titles[i], loader.getSupportActionBar().getTitle().toString());
            // A fragment that is found but has no view yet fails the check, because the assertion
            // needs both the class match and a created view.
            Fragment shown = loader.getSupportFragmentManager().findFragmentById(R.id.fl_FromLoadContainer);
            assertTrue(fragments[i].isInstance(shown) && shown.getView() != null);
        }
    }
}
