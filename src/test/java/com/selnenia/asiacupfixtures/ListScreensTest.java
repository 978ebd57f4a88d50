/*
 * Checks the built-in list screens reached from the menu. Teams shows two groups of three with
 * flags, and a tap opens Squad. Squad lists each team's players, each with a distinct photo, and
 * shows a notice for unknown teams. Qualifiers labels only the qualified team and ignores taps,
 * Venues pairs stadiums with cities and images, and History numbers thirteen winners. Images are
 * read back as the drawable resource each ImageView was built from.
 */
package com.selnenia.asiacupfixtures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selnenia.asiacupfixtures.activities.SquadActivity;
import com.selnenia.asiacupfixtures.adapters.SquadAdapter;
import com.selnenia.asiacupfixtures.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Test
    public void teamsShowBothGroupsWithFlagsAndATapOpensTheSquad() {
        Activity teams = openFromMenu(0);
        // The lists come top to bottom, so index 0 is group A and index 1 is group B.
        List<RecyclerView> groups = Screens.lists(teams);

        assertEquals("Teams", Screens.title(teams));
        assertEquals(Arrays.asList("Pakistan", "India", "Hong Kong"), Screens.rows(groups.get(0)));
        assertEquals(Arrays.asList("Sri Lanka", "Bangladesh", "Afghanistan"), Screens.rows(groups.get(1)));
        assertEquals(Arrays.asList(R.drawable.flag_pakistan, R.drawable.flag_india, R.drawable.flag_hong_kong),
                images(groups.get(0), R.id.iv_row_team_flag));
        assertEquals(Arrays.asList(R.drawable.flag_srilanka, R.drawable.flag_bangladesh,
                R.drawable.flag_afghanistan), images(groups.get(1), R.id.iv_row_team_flag));

        // Tapping the first row of group B stores "Sri Lanka" as the selected team, starts Squad
        // and finishes Teams.
        Screens.tap(groups.get(1), 0);
        assertEquals("Sri Lanka", Utils.selectedTeamName);
        assertEquals(SquadActivity.class.getName(), shadowOf(teams).getNextStartedActivity().getComponent().getClassName());
        assertTrue(teams.isFinishing());
    }

    @Test
    public void squadsListEveryPlayerWithOwnPhotoAndUnknownTeamsShowNoSquad() {
        // Resets the shared Utils state. squad() then opens SquadActivity directly, and it reads
        // Utils.selectedTeamName.
        Screens.home();
        String[] teams = {"Pakistan", "India", "Sri Lanka", "Bangladesh", "Afghanistan", "Hong Kong"};
        // These sizes run parallel to teams: Bangladesh and Hong Kong have 15 players, and the
        // other four have 16.
        int[] sizes = {16, 16, 16, 15, 16, 15};
        for (int i = 0; i < teams.length; i++) {
            Utils.selectedTeamName = teams[i];
            assertEquals(sizes[i], Screens.rows(Screens.lists(squad()).get(0)).size());
        }

        Utils.selectedTeamName = "Sri Lanka";
        Activity sriLanka = squad();
        RecyclerView players = Screens.lists(sriLanka).get(0);
        List<String> rows = Screens.rows(players);
        List<Integer> photos = images(players, R.id.iv_row_squad);
        assertEquals("Sri Lanka Squad", Screens.title(sriLanka));
        // Each row reads as number, name and role, with numbering from "1." to "16.".
        assertEquals("1. | Angelo Mathews | Captain", rows.get(0));
        assertEquals("3. | Dushmantha Chameera | Bowler", rows.get(2));
        assertEquals("16. | Upul Tharanga | Batsman", rows.get(15));
        assertEquals(R.drawable.sl_dushmantha_chameera, (int) photos.get(2));
        assertEquals(R.drawable.sl_dhananjaya_de_silva, (int) photos.get(5));
        // Sixteen distinct resource ids means no two players share a photo.
        assertEquals(16, new HashSet<>(photos).size());
        // A SquadAdapter made from the activity alone has no rows, so the squad comes only from
        // what the screen passes in.
        players.setAdapter(new SquadAdapter(sriLanka));
        assertTrue(Screens.rows(players).isEmpty());

        // A team with no squad shows tv_no_squad, and the list gets no adapter at all.
        Utils.selectedTeamName = "Oman";
        Activity none = squad();
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_no_squad).getVisibility());
        assertNull(Screens.lists(none).get(0).getAdapter());
    }

    @Test
    public void qualifiersLabelOnlyTheFirstTeamAndIgnoreTaps() {
        Activity qualifiers = openFromMenu(2);
        RecyclerView list = Screens.lists(qualifiers).get(0);

        assertEquals("Qualifiers", Screens.title(qualifiers));
        // Only the first row has a second visible text; the rows helper skips texts that are not
        // VISIBLE.
        assertEquals(Arrays.asList("Hong Kong | Qualified", "United Arab Emirates", "Oman", "Nepal", "Malaysia",
                "Singapore"), Screens.rows(list));

        // The tap starts nothing and leaves the screen open.
        Screens.tap(list, 1);
        assertNull(shadowOf(qualifiers).getNextStartedActivity());
        assertFalse(qualifiers.isFinishing());
    }

    @Test
    public void venuesShowTheStadiumsAndTheirCities() {
        Activity venues = openFromMenu(3);
        RecyclerView list = Screens.lists(venues).get(0);

        assertEquals("Venues", Screens.title(venues));
        assertEquals(Arrays.asList("Dubai International Cricket Stadium | Dubai, United Arab Emirates",
                "Sheikh Zayed Cricket Stadium | Abu Dhabi, United Arab Emirates"), Screens.rows(list));
        // The images come in row order, like the texts above.
        assertEquals(Arrays.asList(R.drawable.venue_dubai, R.drawable.venue_abu_dhabi), images(list, R.id.iv_row_venue));
    }

    @Test
    public void historyNumbersThePastWinners() {
        Activity history = openFromMenu(4);
        List<String> rows = Screens.rows(Screens.lists(history).get(0));

        assertEquals("Asia Cup Winners", Screens.title(history));
        assertEquals(13, rows.size());
        assertEquals("1. | Rothmans Asia Cup | (in UAE) | Season: 1983/84 | India", rows.get(0));
        assertEquals("13. | Asia Cup | (in Bangladesh) | Season: 2015/16 | India", rows.get(12));
    }

    /**
     * Menu positions run from 0 Teams to 4 History.
     */
    private static Activity openFromMenu(int row) {
        Activity home = Screens.home();
        Screens.tap(Screens.lists(home).get(0), row);
        return Screens.next(home);
    }

    private static Activity squad() {
        return Screens.open(SquadActivity.class);
    }

    private static List<Integer> images(RecyclerView list, int imageId) {
        List<Integer> images = new ArrayList<>();
        // Each row is scrolled into view by Screens.row before its ImageView is read.
        // getCreatedFromResId works only for drawables loaded from a resource id.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ImageView image = Screens.row(list, i).findViewById(imageId);
            images.add(shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        return images;
    }
}
