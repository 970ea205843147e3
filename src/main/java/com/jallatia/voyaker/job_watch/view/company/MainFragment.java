/*
 * Shows a searchable list of companies. It first shows the list cached in AppPreferences, then
 * asks CompanyListLoader for a fresh list, stores that list back in preferences and redraws. Every
 * redraw goes through submitCompanies and refreshList, which filter the current companies by the
 * current query through CompanyMapper and apply a DiffUtil diff to the JobListAdapter. Typing
 * updates the clear button and hint at once, applies the lower-cased query after a one-second
 * pause, and logs it after five more quiet seconds. Tapping a row opens that company, and the
 * profile button routes by account type.
 */
package com.jallatia.voyaker.job_watch.view.company;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jallatia.voyaker.job_watch.CompanyMapper;
import com.jallatia.voyaker.job_watch.DividerItemDecoration;
import com.jallatia.voyaker.job_watch.R;
import com.jallatia.voyaker.job_watch.ViewExtensionsKt;
import com.jallatia.voyaker.job_watch.analytics.EventReporter;
import com.jallatia.voyaker.job_watch.model.Company;
import com.jallatia.voyaker.job_watch.model.Contact;
import com.jallatia.voyaker.job_watch.util.AppPreferences;
import com.jallatia.voyaker.job_watch.view.activitys.ActivityKeyboardKt;
import com.jallatia.voyaker.job_watch.view.adapter.JobListAdapter;
import com.jallatia.voyaker.job_watch.view.profile.CompanyListLoader;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class MainFragment extends Fragment implements PageSelectListener {
    /**
     * Latest unfiltered list, replaced on every submit and read by refreshList. It is null until
     * the first load in onViewCreated.
     */
    private List<Company> companies;
    /**
     * Current lower-cased search text used by refreshList. It stays empty until the user types.
     */
    private String query = "";
    /**
     * Row clicks from the adapter go to handleItemClick with the clicked Contact.
     */
    private final JobListAdapter adapter = new JobListAdapter((Function1<Contact, Unit>) item -> {
        handleItemClick(item);
        return Unit.INSTANCE;
    });
    /**
     * Source of fresh company data. It is cleared in onDestroyView.
     */
    private final CompanyListLoader repository = new CompanyListLoader();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            // With no item animator, the DiffUtil updates from refreshList are applied without
            // animation.
            recyclerView.setItemAnimator(null);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getResources().getDrawable(R.drawable.shape_rectangle_list_view_divider_left_16dp)));
            recyclerView.setAdapter(this.adapter);
        }
        // The clear button empties the search field. That change then flows through the
        // text-change stream in setupSearch like any other edit.
        view.findViewById(R.id.image_clear).setOnClickListener((View.OnClickListener) new SearchClearListener(view));
        setupSearch(view);
        setupProfileButton(view);
        // Order matters: the cached companies appear immediately, and the loader's result replaces
        // them when its callback fires.
        loadCompanies();
        fetchCompanies();
    }

    private void setupSearch(View content) {
        TextView v = (TextView) content.findViewById(R.id.edit_search);
        // skipInitialValue stops the field's current text from being emitted on subscription, so
        // no search runs before the user types. Further on, the one-second debounce waits for a
        // pause in typing.
        Observable<CharSequence> observeOn = RxTextView.textChanges(v).skipInitialValue().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<CharSequence>() {
                    @Override
                    public final void accept(CharSequence it) {
                        View view = MainFragment.this.getView();
                        // The view can be gone by the time text arrives. Only a ViewGroup root is
                        // animated and searched.
                        if (view instanceof ViewGroup) {
                            ViewGroup root = (ViewGroup) view;
                            TransitionManager.beginDelayedTransition(root);
                            View clear = root.findViewById(R.id.image_clear);
                            if (clear != null) {
                                // The clear button shows for non-empty text and the hint only for
                                // empty text, so exactly one of the two is visible. The delayed
                                // transition animates the swap.
                                ViewExtensionsKt.setVisible(clear, it.length() > 0);
                            }
                            View hint = root.findViewById(R.id.text_search_hint);
                            if (hint != null) {
                                ViewExtensionsKt.setVisible(hint, it.length() == 0);
                            }
                        }
                    }
                }).observeOn(Schedulers.io()).debounce(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
        // The settled text is converted to a String and then lower-cased. For example, typing
        // "Java" and pausing for one second yields the query "java".
        Function1 callback = CharSequenceToString.INSTANCE;
        Observable map = observeOn.map(new FunctionAdapter(callback));
        Function1 callback2 = LowerCaseMapper.INSTANCE;
        Observable observeOn2 = map.map(new FunctionAdapter(callback2));
        // Each settled query is applied to the list at once.
        Function1<String, Unit> callback3 = searchQuery -> {
            applyQuery(searchQuery);
            return Unit.INSTANCE;
        };
        // The second debounce logs a query only if it stays unchanged for five seconds after it
        // was applied.
        observeOn2.doOnNext(new ConsumerAdapter(callback3)).debounce(5, TimeUnit.SECONDS).doOnNext(SearchQueryLogger.INSTANCE).subscribe();
    }

    private void loadCompanies() {
        // Shows whatever list AppPreferences currently holds, before any fresh load.
        submitCompanies(AppPreferences.INSTANCE.getCompanies());
    }

    private void fetchCompanies() {
        // The callback both stores the result in preferences and redraws. Later calls to
        // loadCompanies and onPageSelected therefore see the fresh list.
        this.repository.loadCompanies(new CompaniesLoadedCallback());
    }

    @Override
    public void onPageSelected(int position) {
        // Ignores the position and re-reads the stored companies, so switching pages shows any
        // list saved in the meantime.
        submitCompanies(AppPreferences.INSTANCE.getCompanies());
    }

    private void submitCompanies(List<Company> list) {
        this.companies = list;
        refreshList();
    }

    private void refreshList() {
        // Skipped while there is no view. The stored list and query were already updated, so the
        // next refresh uses them.
        View view = getView();
        if (view != null) {
            CompanyMapper companyMapper = CompanyMapper.INSTANCE;
            List<Company> companies = this.companies;
            // Filtering always starts from the full list, never from the previous result. Widening
            // the query therefore brings rows back.
            List jobs = companyMapper.filterCompanies(companies, this.query);
            // The diff compares the adapter's old items with the new list, so it must be computed
            // before setJobs replaces them. Dispatching it afterwards notifies the adapter of only
            // the changed rows.
            DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new ListDiffCallback(this.adapter.getJobs(), jobs));
            this.adapter.setJobs(jobs);
            calculateDiff.dispatchUpdatesTo(this.adapter);
            TextView textEmpty = (TextView) view.findViewById(R.id.text_empty);
            if (textEmpty != null) {
                // The empty-state text shows only when the filter leaves no rows.
                ViewExtensionsKt.setVisible(textEmpty, jobs.isEmpty());
            }
        }
    }

    private void handleItemClick(Contact item) {
        Company company = null;
        // The clicked row's getCount value is matched against company ids in the stored list. The
        // first match wins, and if nothing matches the click is ignored.
        for (Company next : AppPreferences.INSTANCE.getCompanies()) {
            if (next.getCompanyId() == item.getCount()) {
                company = next;
                break;
            }
        }

        Company company2 = company;
        if (company2 != null) {
            // Logs the view event with the company id and name plus the clicked row's title,
            // subtitle and type.
            EventReporter.INSTANCE.report("company_view", TuplesKt.to("company_id", Integer.valueOf(company2.getCompanyId())), TuplesKt.to("company_name", company2.getCompanyName()), TuplesKt.to("click_view_title", item.getTitle()), TuplesKt.to("click_view_second", item.getSubtitle()), TuplesKt.to("tab_title", item.getType()));
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Hides the keyboard before navigating so it does not stay open over the next
                // screen.
                ActivityKeyboardKt.hideKeyboard((Activity) activity);
            }
            // FragmentLauncher.launch receives the new CompanyFragment and this fragment. Its
            // result replaces the placeholder content and gets a back-stack entry.
            FragmentViewsKt.replaceFragment(this, FragmentLauncher.launch(CompanyFragment.Companion.newInstance(company2), this));
        }
    }

    private void applyQuery(String query) {
        View view = getView();
        if (view != null) {
            // Jumps to the top before filtering so the new result is seen from its first row.
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
        this.query = query;
        refreshList();
    }

    private void setupProfileButton(View view) {
        view.findViewById(R.id.image_person).setOnClickListener((View.OnClickListener)
            new View.OnClickListener() {

                @Override
                public final void onClick(final View it) {
                    MainFragment target;
                    Fragment next;
                    // NONE opens RouterFragment, PERSON opens ProfileListFragment and COMPANY
                    // opens CompanyCreateFragment. Any other kind returns without navigating.
                    switch (AppPreferences.INSTANCE.getAccountType()) {
                        case NONE:
                            target = MainFragment.this;
                            next = new RouterFragment();
                            break;
                        case PERSON:
                            target = MainFragment.this;
                            next = new ProfileListFragment();
                            break;
                        case COMPANY:
                            target = MainFragment.this;
                            next = new CompanyCreateFragment();
                            break;
                        default:
                            return;
                    }

                    FragmentViewsKt.replaceFragment(target, (Fragment) next);
                }
            });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the loader together with the view. If the view is recreated, onViewCreated starts
        // a new fetch.
        this.repository.clear();
    }

    /**
     * Loader callback. It saves the fresh list to AppPreferences before showing it, so later reads
     * from preferences match the screen.
     */
    private final class CompaniesLoadedCallback extends Lambda implements Function1 {
        CompaniesLoadedCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            // Bridges the untyped Function1 call to the typed overload and always returns Unit.
            invoke((List) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(List<Company> companies) {
            AppPreferences.INSTANCE.setCompanies(companies);
            submitCompanies(companies);
        }
    }
}
