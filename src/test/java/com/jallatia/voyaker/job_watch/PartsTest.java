/*
 * Exercises the app's standalone helpers one at a time under Robolectric, so Android views,
 * parcels and preferences behave as on a device. Each test builds its inputs directly, calls one
 * part and asserts what comes out. Three private helpers keep the assertions short: one builds
 * Company fixtures, one flattens contacts to "TYPE:title" strings, and one writes a Parcelable and
 * reads it back. The only state shared between tests is the AppPreferences singleton, and the
 * preferences test clears its backing file before relying on defaults.
 */
package com.jallatia.voyaker.job_watch;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.customview.view.AbsSavedState;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.collections.CollectionArraysKt;
import app.reflect.ClassExtKt;

import com.jallatia.voyaker.job_watch.api.response.CompanyDto;
import com.jallatia.voyaker.job_watch.api.response.ProfileDto;
import com.jallatia.voyaker.job_watch.api.response.SpecialtyDto;
import com.jallatia.voyaker.job_watch.model.Company;
import com.jallatia.voyaker.job_watch.model.Contact;
import com.jallatia.voyaker.job_watch.model.ContactKind;
import com.jallatia.voyaker.job_watch.model.Profile;
import com.jallatia.voyaker.job_watch.model.Specialty;
import com.jallatia.voyaker.job_watch.model.TimestampComparator;
import com.jallatia.voyaker.job_watch.util.AppPreferences;
import com.jallatia.voyaker.job_watch.util.DialogHelper;
import com.jallatia.voyaker.job_watch.util.StringUtils;
import com.jallatia.voyaker.job_watch.view.profile.GenericErrorResult;
import com.jallatia.voyaker.job_watch.view.profile.NetworkErrorResult;
import com.jallatia.voyaker.job_watch.view.profile.SuccessResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

/** The parts offered to callers: each works when called. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    /**
     * Fixes the email, contact name and phone so fixtures differ only in id, name, region,
     * vacancies, favourite flag and timestamp. Company takes its fields positionally in this
     * order.
     */
    private static Company company(int id, String name, String region, List<String> vacancies,
            boolean favorite, long updatedAt) {
        return new Company(id, name, region, vacancies, "e@x.ru", "other", "Иван",
                singletonList("+79123456789"), favorite, updatedAt);
    }

    /**
     * Joins each contact's kind and title as "TYPE:title", so one assertEquals checks both what
     * matched and the order. An empty input gives an empty list.
     */
    private static List<String> titles(List<Contact> contacts) {
        List<String> titles = new ArrayList<>();
        for (Contact c : contacts) {
            titles.add(c.getType() + ":" + c.getTitle());
        }
        return titles;
    }

    /**
     * Resetting the data position to 0 is required: after writing, the cursor sits at the end of
     * the data, and the creator would read nothing valid. The parcel is recycled only after the
     * copy has been built.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void dialogShowsGivenPartsLeavesOutEmptyOnesAndRunsCallbacks() {
        // setup() takes the activity through create, start and resume, so the dialog has a live
        // window to attach to.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // Arguments go message, title, positive text, positive callback, negative text, negative
        // callback, host. The assertions below pin each text to its slot.
        DialogHelper.INSTANCE.showDialog("Текст", "Заголовок", "Да", () -> calls.add("yes"),
                "Нет", () -> calls.add("no"), activity);
        AlertDialog full = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        assertEquals("Заголовок", ((TextView) full.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Текст", ((TextView) full.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Да", full.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Нет", full.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        full.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The main looper is idled after every click, so anything the click queued has run before
        // the callback list and the showing state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(singletonList("no"), calls);
        assertFalse(full.isShowing());

        // The negative text is given without a callback. Only the positive button is clicked here,
        // so calls grows from ["no"] to ["no","yes"].
        DialogHelper.INSTANCE.showDialog("Текст", "Заголовок", "Да", () -> calls.add("yes"),
                "Нет", null, activity);
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("no", "yes"), calls);

        // Empty message, null title and null negative text hide the title panel, the message panel
        // and the negative button. Pressing OK with a null callback only dismisses, so calls stays
        // at two entries.
        DialogHelper.INSTANCE.showDialog("", null, "OK", null, null, null, activity);
        AlertDialog bare = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, bare.findViewById(androidx.appcompat.R.id.topPanel).getVisibility());
        assertEquals(View.GONE, bare.findViewById(androidx.appcompat.R.id.contentPanel).getVisibility());
        assertEquals(View.GONE, bare.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        bare.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bare.isShowing());
        assertEquals(2, calls.size());
    }

    @Test
    public void dividerOffsetsEveryRowButTheFirstAndDrawsBetweenRows() {
        Context context = RuntimeEnvironment.getApplication();
        // Sizing the drawable 10×4 gives the divider a height of 4 px. That is the 4 seen in the
        // offsets and bounds below.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(10, 4);
        DividerItemDecoration divider = new DividerItemDecoration(drawable);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.addItemDecoration(divider);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(100, 20));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Exact 100×300 specs leave room for all three 20-px rows plus two 4-px gaps (68 px), so
        // every row gets a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 300);
        assertEquals(3, list.getChildCount());

        Rect first = new Rect();
        divider.getItemOffsets(first, list.getChildAt(0), list, new RecyclerView.State());
        Rect second = new Rect();
        divider.getItemOffsets(second, list.getChildAt(1), list, new RecyclerView.State());
        // The first row gets no offset, and each later row gets a top offset equal to the drawable
        // height.
        assertEquals(new Rect(), first);
        assertEquals(new Rect(0, 4, 0, 0), second);
        // Worked case: row 0 spans 0–20 and is followed by a 4-px gap, so row 1 starts at 24.
        assertEquals(24, list.getChildAt(1).getTop());

        // Two dividers for three rows: the last drawn one sits right under the second row.
        divider.onDrawOver(new Canvas(), list, new RecyclerView.State());
        // Rows lie at 0–20, 24–44 and 48–68. The gap above row 2 is 44–48 across the full 100-px
        // width, and those bounds are left on the drawable.
        assertEquals(new Rect(0, 44, 100, 48), drawable.getBounds());
    }

    @Test
    public void preferencesReadBackWhatWasWrittenWithDefaultsOnAFreshFile() {
        Context context = RuntimeEnvironment.getApplication();
        // The AppPreferences singleton lives across tests. Clearing its "work_shift" file first
        // makes the default checks independent of values written by other tests.
        context.getSharedPreferences("work_shift", Context.MODE_PRIVATE).edit().clear().commit();
        AppPreferences prefs = AppPreferences.INSTANCE;
        prefs.init(context);
        assertEquals("fake", prefs.getUuid());
        assertEquals(ContactKind.NONE, prefs.getAccountType());
        assertEquals(emptyList(), prefs.getCompanies());
        assertFalse(prefs.getPersonalDataPermission());
        assertEquals(0, prefs.getCompanyViewCount());
        assertFalse(prefs.isReviewPosted());

        Company acme = company(3, "Acme", "Сургут", asList("повар"), true, 123L);
        prefs.setUuid("u-1");
        prefs.setAccountType(ContactKind.COMPANY);
        prefs.setCompanies(singletonList(acme));
        prefs.setPersonalDataPermission(true);
        prefs.setCompanyViewCount(5);
        prefs.setReviewPosted(true);
        // A second init on the same context must still return the written values, so
        // re-initialising does not reset them.
        prefs.init(context);
        assertEquals("u-1", prefs.getUuid());
        assertEquals(ContactKind.COMPANY, prefs.getAccountType());
        assertEquals(1, prefs.getCompanies().size());
        // The company is compared through toString, so the check covers every field it prints.
        assertEquals(acme.toString(), prefs.getCompanies().get(0).toString());
        assertTrue(prefs.getPersonalDataPermission());
        assertEquals(5, prefs.getCompanyViewCount());
        assertTrue(prefs.isReviewPosted());
    }

    @Test
    public void modelMapperFillsDefaultsAndRoundTrips() {
        ModelMapper mapper = ModelMapper.INSTANCE;
        // A space-only name and null region, vacancies and phones come out as default name and
        // region text and empty lists, never null.
        Company blank = mapper.toCompany(new CompanyDto(4, " ", null, null, null, null, null, null));
        assertEquals("Предприятие", blank.getCompanyName());
        assertEquals("Россия", blank.getRegion());
        assertEquals(emptyList(), blank.getVacancies());
        assertEquals(emptyList(), blank.getTelephones());

        // The DTO takes vacancies before region, unlike Company. The dashed number with a leading
        // 8 is normalised to +7 form on the way into the model.
        Company full = mapper.toCompany(new CompanyDto(7, "Acme", asList("повар"), "Сургут",
                asList("8 (912) 345-67-89"), "e@x.ru", "Иван", "other"));
        assertEquals(asList("+79123456789"), full.getTelephones());
        // Mapping back carries the normalised phone. The DTO has no timestamp, so updatedAt is cut
        // from both strings before the model→DTO→model comparison.
        CompanyDto dto = mapper.toCompanyDto(full);
        assertEquals(new CompanyDto(7, "Acme", asList("повар"), "Сургут",
                asList("+79123456789"), "e@x.ru", "Иван", "other"), dto);
        assertEquals(full.toString().replaceAll("updatedAt=\\d+", ""),
                mapper.toCompany(dto).toString().replaceAll("updatedAt=\\d+", ""));

        // A null specialty discharge becomes "", as do null email and the last field, and null
        // work places become an empty list.
        Profile profile = mapper.toProfile(new ProfileDto(2, "Анна", 1990,
                singletonList(new SpecialtyDto("повар", null)), "Сургут", "+7912", null, null, null));
        assertEquals(new Profile(2, "Анна", 1990, singletonList(new Specialty("повар", "")),
                "Сургут", "+7912", "", emptyList(), ""), profile);
        // A null specialties list maps to an empty list.
        assertEquals(emptyList(), mapper.toProfile(new ProfileDto(2, "", 0, null, "", "", "", null, "")).getSpecialties());

        // A profile with a null id is sent with id -1.
        ProfileDto sent = mapper.toProfileDto(new Profile(null, "Анна", 1990,
                singletonList(new Specialty("повар", "3")), "Сургут", "+7912", "a@b.ru", asList("ООО"), "x"));
        assertEquals(new ProfileDto(-1, "Анна", 1990, singletonList(new SpecialtyDto("повар", "3")),
                "Сургут", "+7912", "a@b.ru", asList("ООО"), "x"), sent);
    }

    @Test
    public void companyMapperFiltersByVacancyThenCompanyThenRegionAndNormalizesPhones() {
        // Names and regions are lower-case so the checks show that titles are capitalised. Only
        // Acme is marked favourite.
        List<Company> companies = asList(
                company(1, "acme", "сургут", asList("повар", "водитель"), true, 100L),
                company(2, "бета", "ханты", asList("сварщик"), false, 200L));
        CompanyMapper mapper = CompanyMapper.INSTANCE;
        // With an empty query, Acme appears as a company entry, followed by every vacancy
        // capitalised, in the order shown.
        assertEquals(asList("FROM_COMPANY:Acme", "FROM_VACANCY:Сварщик", "FROM_VACANCY:Водитель",
                "FROM_VACANCY:Повар"), titles(mapper.filterCompanies(companies, "")));
        // "вар" occurs inside two vacancies. Once vacancies match, no company or region entries
        // are returned.
        assertEquals(asList("FROM_VACANCY:Сварщик", "FROM_VACANCY:Повар"),
                titles(mapper.filterCompanies(companies, "вар")));
        // No vacancy contains "бет", so the company name matches. Its subtitle is that company's
        // vacancy list.
        List<Contact> byName = mapper.filterCompanies(companies, "бет");
        assertEquals(asList("FROM_COMPANY:Бета"), titles(byName));
        assertEquals("сварщик", byName.get(0).getSubtitle());
        // A region match is titled with the capitalised region. Its subtitle joins that company's
        // vacancies with ", " in stored order.
        List<Contact> byRegion = mapper.filterCompanies(companies, "сург");
        assertEquals(asList("FROM_REGION:Сургут"), titles(byRegion));
        assertEquals("повар, водитель", byRegion.get(0).getSubtitle());
        // No match at any level gives an empty list, not null.
        assertEquals(emptyList(), mapper.filterCompanies(companies, "пилот"));

        // A leading 8, a bare ten digits, a leading 7 with spaces and an extra trailing digit all
        // normalise to the same +7 eleven-digit number, so the excess digit is dropped.
        assertEquals(asList("+79123456789", "+79123456789", "+79123456789", "+79123456789"),
                mapper.normalizePhones(asList("8 (912) 345-67-89", "9123456789", "7 912 345 67 89",
                        "+7 (912) 345-67-890")));
    }

    @Test
    public void networkResultTellsSuccessServerErrorAndNetworkErrorApart() {
        // A successful Retrofit result becomes a SuccessResult carrying the body.
        assertEquals("x", ((SuccessResult<String>) NetworkResultKt.toNetworkResult(
                Result.response(Response.success("x")))).getData());
        // An HTTP error response becomes a GenericErrorResult whose throwable message is the error
        // body text.
        GenericErrorResult<String> server = (GenericErrorResult<String>) NetworkResultKt.toNetworkResult(
                Result.<String>response(Response.error(500, ResponseBody.create(null, "boom"))));
        assertEquals("boom", server.getThrowable().getMessage());
        // A transport failure becomes a NetworkErrorResult holding the very same exception
        // instance.
        IOException offline = new IOException();
        assertSame(offline, ((NetworkErrorResult<String>) NetworkResultKt.toNetworkResult(
                Result.<String>error(offline))).getThrowable());
    }

    @Test
    public void timestampComparatorPutsNewestFirstThenOrdersByTitle() {
        // Two contacts share timestamp 100, so the tie-break is exercised.
        List<Contact> contacts = new ArrayList<>(asList(
                new Contact(WatchSource.FROM_VACANCY, "b", "", 1, false, 100L),
                new Contact(WatchSource.FROM_VACANCY, "c", "", 1, false, 300L),
                new Contact(WatchSource.FROM_VACANCY, "a", "", 1, false, 100L)));
        contacts.sort(new TimestampComparator());
        // The contact at 300 is newest and comes first. The two at 100 fall back to ascending
        // title, so "a" precedes "b".
        assertEquals(asList("FROM_VACANCY:c", "FROM_VACANCY:a", "FROM_VACANCY:b"), titles(contacts));
    }

    @Test
    public void capitalizeAndFilterByQuery() {
        // The two capitalise helpers differ on one-letter input: StringUtils leaves "a" unchanged,
        // while ListFiltersKt upper-cases it.
        assertEquals("Ab", StringUtils.INSTANCE.capitalize("ab"));
        assertEquals("a", StringUtils.INSTANCE.capitalize("a"));
        assertEquals("Ab", ListFiltersKt.capitalize("ab"));
        assertEquals("A", ListFiltersKt.capitalize("a"));
        List<Contact> contacts = asList(
                new Contact(WatchSource.FROM_VACANCY, "Повар", "", 1, false, 0L),
                new Contact(WatchSource.FROM_VACANCY, "Водитель", "", 1, false, 0L));
        // Matching ignores case, so the lower-case "пов" finds the capitalised title, and the
        // other contact is dropped.
        assertEquals(asList("FROM_VACANCY:Повар"), titles(ListFiltersKt.filterByQuery(contacts, "пов")));
    }

    @Test
    public void parcelablesRoundTrip() {
        // A null fifth argument checks that a nullable field survives the parcel.
        Company company = new Company(3, "Acme", "Сургут", asList("повар", "водитель"), null, "o",
                "Иван", asList("+79123456789"), true, 42L);
        // Company is compared by toString and Contact field by field. Specialty and Profile are
        // compared with equals.
        assertEquals(company.toString(), roundTrip(company, Company.CREATOR).toString());

        Contact contact = new Contact(WatchSource.FROM_REGION, "t", "s", 5, true, 99L);
        Contact c = roundTrip(contact, Contact.CREATOR);
        assertEquals(asList(WatchSource.FROM_REGION, "t", "s", 5, true, 99L),
                asList(c.getType(), c.getTitle(), c.getSubtitle(), c.getCount(), c.isStarred(), c.getUpdatedAt()));

        Specialty specialty = new Specialty("повар", "3");
        assertEquals(specialty, roundTrip(specialty, Specialty.CREATOR));

        Profile profile = new Profile(8, "Анна", 1990, singletonList(specialty), "Сургут", "+7912",
                "a@b.ru", asList("ООО"), "x");
        assertEquals(profile, roundTrip(profile, Profile.CREATOR));
        // A null id and empty strings and lists must also survive, so a missing id is read back as
        // null rather than a number.
        Profile noId = new Profile(null, "", 0, emptyList(), "", "", "", emptyList(), "");
        assertEquals(noId, roundTrip(noId, Profile.CREATOR));

        // Checks that the keyed Bundle map in extendableStates survives the parcel, nested values
        // included.
        ExtendableSavedState state = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
        Bundle bundle = new Bundle();
        bundle.putInt("x", 1);
        state.extendableStates.put("k", bundle);
        ExtendableSavedState restored = roundTrip(state, ExtendableSavedState.CREATOR);
        assertEquals(1, restored.extendableStates.size());
        assertEquals(1, restored.extendableStates.get("k").getInt("x"));
    }

    @Test
    public void toArrayFillsSizedLargerAndSmallerArrays() {
        // Without a target array, the list is copied into a new Object array, and an empty list
        // gives length 0.
        List<String> ab = asList("a", "b");
        assertArrayEquals(new Object[] {"a", "b"}, CollectionArraysKt.toArray(ab));
        assertEquals(0, CollectionArraysKt.toArray(emptyList()).length);

        String[] exact = new String[2];
        assertSame(exact, CollectionArraysKt.toArray(ab, exact));
        assertArrayEquals(new String[] {"a", "b"}, exact);
        // A larger target is reused: the elements are copied in, the slot after the last one is
        // set to null, and the rest keep "x".
        String[] larger = {"x", "x", "x", "x"};
        assertSame(larger, CollectionArraysKt.toArray(ab, larger));
        assertArrayEquals(new String[] {"a", "b", null, "x"}, larger);
        // A too-small target is replaced by a new array of the right size and is itself left
        // untouched.
        String[] smaller = new String[1];
        String[] grown = CollectionArraysKt.toArray(ab, smaller);
        assertNotSame(smaller, grown);
        assertArrayEquals(new String[] {"a", "b"}, grown);
        assertNull(smaller[0]);
    }

    @Test
    public void toJavaClassBoxesPrimitives() {
        // Primitive Kotlin classes map to their boxed Java classes, while a reference class maps
        // to itself.
        assertEquals(Integer.class, ClassExtKt.toJavaClass(JvmClassMappingKt.getKotlinClass(int.class)));
        assertEquals(Boolean.class, ClassExtKt.toJavaClass(JvmClassMappingKt.getKotlinClass(boolean.class)));
        assertEquals(String.class, ClassExtKt.toJavaClass(JvmClassMappingKt.getKotlinClass(String.class)));
    }
}
