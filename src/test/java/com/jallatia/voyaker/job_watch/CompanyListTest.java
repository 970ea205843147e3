/*
 * Robolectric tests for the main list and the company screen. They cover how cached and backend
 * companies combine into rows, search by vacancy, company and region, opening a row, starring, the
 * offline path and a re-read on page change. CACHED is a favourite company with three vacancies
 * and updatedAt 1000, placed in AppPreferences by the tests that need a known cache. openRow
 * scrolls the row into view before clicking it.
 */
package com.jallatia.voyaker.job_watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jallatia.voyaker.job_watch.api.NetworkServices;
import com.jallatia.voyaker.job_watch.api.response.CompanyDto;
import com.jallatia.voyaker.job_watch.api.response.CompanyResponse;
import com.jallatia.voyaker.job_watch.model.Company;
import com.jallatia.voyaker.job_watch.model.Contact;
import com.jallatia.voyaker.job_watch.util.AppPreferences;
import com.jallatia.voyaker.job_watch.view.company.CompanyFragment;
import com.jallatia.voyaker.job_watch.view.company.MainFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The company list, search, the company screen and favourites. */
@RunWith(RobolectricTestRunner.class)
public class CompanyListTest {

    /**
     * The last two arguments are the favourite flag true and updatedAt 1000L; with three vacancies
     * this one company yields the four rows that the offline and page-change tests expect.
     */
    private static final Company CACHED = new Company(1, "ООО «СеверСтрой»", "Ямало-Ненецкий АО",
            Arrays.asList("сварщик", "монтажник", "водитель"), null, null, null, Collections.emptyList(), true, 1000L);

    private static int visibility(FragmentActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static void openRow(FragmentActivity activity, int position) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition is null until the position is laid out, so the test
        // scrolls and waits for the holder first.
        list.scrollToPosition(position);
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestApp.waitFor(() -> TestApp.screen(activity) instanceof CompanyFragment);
    }

    @Test
    public void listShowsTheCacheAtOnceThenTheBackendsCompaniesWithFavouritesFirst() throws Exception {
        // The cache holds only CACHED, which is starred, so it must sort first even after the
        // backend's companies arrive.
        AppPreferences.INSTANCE.setCompanies(Collections.singletonList(CACHED));
        FragmentActivity activity = TestApp.startApp();
        // More than four rows means backend rows have joined the four from the cache.
        TestApp.waitFor(() -> TestApp.rows(activity).size() > 4);
        List<Contact> rows = TestApp.rows(activity);
        assertEquals("ООО «СеверСтрой»", rows.get(0).getTitle());
        // A company row's subtitle is its vacancies joined with a comma and a space.
        assertEquals("сварщик, монтажник, водитель", rows.get(0).getSubtitle());
        assertTrue(rows.get(0).isStarred());
        // The cached company keeps its first-seen time, so its vacancies are the oldest rows.
        assertEquals(1000L, rows.get(rows.size() - 1).getUpdatedAt());
        // Below the favourite, rows run in descending updatedAt order, and the next row is not
        // starred.
        assertTrue(rows.get(1).getUpdatedAt() >= rows.get(2).getUpdatedAt());
        assertFalse(rows.get(1).isStarred());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        ImageView star = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageview_star);
        // The holder shows the filled star resource, which the test checks through the Robolectric
        // drawable shadow.
        assertEquals(R.drawable.ic_star_black_24dp, shadowOf(star.getDrawable()).getCreatedFromResId());
        // A non-empty list hides the empty-state text.
        assertEquals(View.GONE, visibility(activity, R.id.text_empty));
    }

    @Test
    public void searchFiltersByVacancyThenCompanyThenRegionAndClears() throws Exception {
        FragmentActivity activity = TestApp.startApp();
        TestApp.waitFor(() -> !TestApp.rows(activity).isEmpty());
        int all = TestApp.rows(activity).size();
        EditText search = activity.findViewById(R.id.edit_search);

        // A vacancy query keeps only the matching vacancy row, shows the clear icon and hides the
        // hint; the query is reported in lower case.
        search.setText("Свар");
        TestApp.waitFor(() -> TestApp.rows(activity).size() == 1);
        assertEquals("Сварщик", TestApp.rows(activity).get(0).getTitle());
        assertEquals(View.VISIBLE, visibility(activity, R.id.image_clear));
        assertEquals(View.GONE, visibility(activity, R.id.text_search_hint));
        // A query that stays 5 s is reported.
        TestApp.waitFor(() -> TestApp.analytics().contains("search {\"query\":\"свар\"}"));

        // Lower-case queries also match company names and regions written with capitals, so
        // matching ignores case.
        search.setText("арктик");
        TestApp.waitFor(() -> TestApp.rows(activity).size() == 1
                && TestApp.rows(activity).get(0).getTitle().equals("ООО «Арктик Сервис»"));
        search.setText("ханты");
        TestApp.waitFor(() -> TestApp.rows(activity).size() == 1
                && TestApp.rows(activity).get(0).getTitle().equals("Ханты-Мансийский АО — Югра"));
        // A query that matches nothing empties the list and shows the empty-state text.
        search.setText("космонавт");
        TestApp.waitFor(() -> TestApp.rows(activity).isEmpty());
        assertEquals(View.VISIBLE, visibility(activity, R.id.text_empty));

        // Clearing restores the full list, empties the field, hides the clear icon and brings the
        // hint back.
        activity.findViewById(R.id.image_clear).performClick();
        TestApp.waitFor(() -> !TestApp.rows(activity).isEmpty());
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, visibility(activity, R.id.image_clear));
        assertEquals(View.VISIBLE, visibility(activity, R.id.text_search_hint));
    }

    @Test
    public void rowOpensItsCompanyScreenAndBackReturns() throws Exception {
        FragmentActivity activity = TestApp.startApp();
        TestApp.waitFor(() -> !TestApp.rows(activity).isEmpty());
        // The row's count holds its company id, which the loop below uses to find the company in
        // the cache.
        Contact row = TestApp.rows(activity).get(0);
        openRow(activity, 0);

        Company company = null;
        for (Company cached : AppPreferences.INSTANCE.getCompanies()) {
            if (cached.getCompanyId() == row.getCount()) {
                company = cached;
            }
        }
        assertEquals(company.getCompanyName(), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(company.getRegion(), ((TextView) activity.findViewById(R.id.text_region)).getText().toString());
        assertEquals(company.getVacancies().size(), ((ListView) activity.findViewById(R.id.list_vacancies)).getAdapter().getCount());
        // A null email shows as empty text, hence Objects.toString with "".
        assertEquals(Objects.toString(company.getEmail(), ""), ((TextView) activity.findViewById(R.id.text_email)).getText().toString());
        // Opening the screen logs a company_view event whose JSON starts with this company's id.
        String event = TestApp.analytics().get(TestApp.analytics().size() - 1);
        assertTrue(event, event.startsWith("company_view {\"company_id\":" + company.getCompanyId() + ","));

        activity.onBackPressed();
        TestApp.waitFor(() -> TestApp.screen(activity) instanceof MainFragment);
    }

    @Test
    public void starredCompanyComesFirstAlsoAfterAReload() throws Exception {
        FragmentActivity activity = TestApp.startApp();
        TestApp.waitFor(() -> !TestApp.rows(activity).isEmpty());
        // Starring the company behind row 7 must move it to row 0 once the list shows again.
        int companyId = TestApp.rows(activity).get(7).getCount();
        openRow(activity, 7);
        ImageView star = activity.findViewById(R.id.image_star);
        star.performClick();
        // The star changes without any wait, because toggleFavorite redraws it within the same
        // click.
        assertEquals(R.drawable.ic_star_black_24dp, shadowOf(star.getDrawable()).getCreatedFromResId());
        activity.onBackPressed();
        TestApp.waitFor(() -> TestApp.screen(activity) instanceof MainFragment && TestApp.rows(activity).get(0).isStarred());
        assertEquals(companyId, TestApp.rows(activity).get(0).getCount());

        // One more company on the backend tells when the next load has come in.
        NetworkServices.INSTANCE.getUserCompaniesService().postCompany("test", new CompanyResponse(new CompanyDto(0,
                "ООО «Новая»", Collections.singletonList("штукатур"), "Мурманская область", null, null, null, null)))
                .blockingGet();
        // A fresh start loads from the backend again; the favourite survives because
        // CompanyListLoader copies the flag from the equal cached company.
        FragmentActivity again = TestApp.startApp();
        TestApp.waitFor(() -> TestApp.rows(again).stream().anyMatch(row -> row.getTitle().equals("Штукатур")));
        assertEquals(companyId, TestApp.rows(again).get(0).getCount());
        assertTrue(TestApp.rows(again).get(0).isStarred());
    }

    @Test
    public void backendDownShowsTheMessageAndKeepsTheCachedList() throws Exception {
        AppPreferences.INSTANCE.setCompanies(Collections.singletonList(CACHED));
        // With the backend stopped, the load shows the connection message while the list keeps the
        // four rows built from CACHED.
        TestApp.stopBackend();
        try {
            FragmentActivity activity = TestApp.startApp();
            TestApp.waitFor(() -> "Проверьте подключение к интернету".equals(TestApp.snackbar(activity)));
            assertEquals(4, TestApp.rows(activity).size());
            assertTrue(TestApp.analytics().contains("common_error"));
        } finally {
            // Restarted in finally so later tests still have a backend even when an assertion
            // fails.
            TestApp.backend();
        }
    }

    @Test
    public void pageSelectedRereadsTheCachedCompanies() throws Exception {
        FragmentActivity activity = TestApp.startApp();
        TestApp.waitFor(() -> !TestApp.rows(activity).isEmpty());
        // The cache is replaced behind the screen. No wait follows, because onPageSelected
        // rebuilds the rows from the cache at once, giving CACHED's four rows.
        AppPreferences.INSTANCE.setCompanies(Collections.singletonList(CACHED));
        ((MainFragment) TestApp.screen(activity)).onPageSelected(0);
        assertEquals(4, TestApp.rows(activity).size());
    }
}
