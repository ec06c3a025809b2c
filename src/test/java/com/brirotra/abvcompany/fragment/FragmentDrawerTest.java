/*
 * Checks how the drawer builds its rows from the menu records. Link types that differ only in case
 * share one row, shown with the first spelling met and in order of first appearance. A type with
 * several links opens a sub-list, and a type with one link opens its page. The test swaps only
 * SelectMenu.xml in a temporary data folder and keeps the sample's settings and logo.
 */
package com.brirotra.abvcompany.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.brirotra.abvcompany.AppHost;
import com.brirotra.abvcompany.MainActivity;
import com.brirotra.abvcompany.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentDrawerTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /**
     * Builds one menu record whose link is the host URL with the name appended, e.g. "gin" gives
     * ".../gin".
     */
    private static String entry(String name, String linktype) {
        return "<SelectMenu><linkedID>1</linkedID><name>" + name + "</name><linktype>" + linktype
                + "</linktype><link>https://app.menuhost.example/" + name + "</link><listorder>1</listorder></SelectMenu>";
    }

    @Test
    public void groupsLinkTypesIgnoringCaseAndShowsUpdates() throws Exception {
        // Copying the sample settings and logo means only the menu differs from the sample data.
        for (String file : new String[] {"AppSetting.xml", "logo.png"}) {
            Files.copy(new File(AppHost.SAMPLE_DATA, file).toPath(), new File(data.getRoot(), file).toPath());
        }
        // The five records give three types: Beer and BEER, wine and Wine, and Spirits alone.
        Files.write(new File(data.getRoot(), "SelectMenu.xml").toPath(), (entry("lager", "Beer") + entry("red", "wine")
                + entry("stout", "BEER") + entry("gin", "Spirits") + entry("white", "Wine")).getBytes("UTF-8"));
        try (AppHost host = AppHost.forTest(data.getRoot())) {
            MainActivity main = host.launchMain();
            host.runTasks();
            RecyclerView drawer = main.findViewById(R.id.drawerList);
            // "Beer" and "wine" keep their first spellings; "Spirits" comes third because it first
            // appears fourth.
            assertEquals(Arrays.asList("Beer", "wine", "Spirits"), AppHost.rows(drawer));

            AppHost.tap(drawer, 1);
            // The sub-list keeps the records' order: red before white.
            assertEquals(Arrays.asList("red", "white"), AppHost.rows(main.findViewById(R.id.subList)));
            AppHost.tap(drawer, 2);
            // Spirits has a single record, so its row loads gin's page directly.
            assertEquals("https://app.menuhost.example/gin", AppHost.shownUrl(main));

            FragmentDrawer fragment = (FragmentDrawer) main.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
            // Adding to AllKey and calling onDrawerListUpdate makes the drawer show a row for the
            // added key.
            fragment.AllKey.add("Cider");
            fragment.onDrawerListUpdate();
            assertEquals(Arrays.asList("Beer", "wine", "Spirits", "Cider"), AppHost.rows(drawer));
        }
    }
}
