/*
 * Fetches all companies under the id from IdProvider and merges them with the copies cached in
 * AppPreferences before handing the list to a callback. The network call runs on the io scheduler
 * and is delivered on the main thread, and its result is mapped to a Result and branched on
 * success or failure. showError is shared with CompanyDetailsLoader. clear disposes every pending
 * subscription, after which its callback no longer fires.
 */
package com.jallatia.voyaker.job_watch.view.profile;

import com.jallatia.voyaker.job_watch.IdProvider;
import com.jallatia.voyaker.job_watch.ModelMapper;
import com.jallatia.voyaker.job_watch.NetworkResultKt;
import com.jallatia.voyaker.job_watch.api.NetworkServices;
import com.jallatia.voyaker.job_watch.api.response.CompaniesResponse;
import com.jallatia.voyaker.job_watch.api.response.CompanyDto;
import com.jallatia.voyaker.job_watch.model.Company;
import com.jallatia.voyaker.job_watch.util.AppLogger;
import com.jallatia.voyaker.job_watch.util.AppPreferences;
import com.jallatia.voyaker.job_watch.view.activitys.MessageListenerHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompanyListLoader {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final void clear() {
        disposables.clear();
    }

    /**
     * Loads every company. A company already cached keeps its favourite flag and the time it was
     * first seen; on any failure the callback is not called.
     */
    public final void loadCompanies(final Function1<? super List<Company>, Unit> callBack) {
        DisposableKt.addTo(SingleExtensions.applySchedulers(
                NetworkServices.INSTANCE.getCompaniesService().getCompanies(IdProvider.INSTANCE.getId()))
                .map(NetworkResultKt::toNetworkResult)
                .subscribe(result -> {
                    if (result instanceof SuccessResult) {
                        // Read once per response; the merged list is only passed on, and this
                        // method never writes it back to the cache.
                        List<Company> cached = AppPreferences.INSTANCE.getCompanies();
                        List<Company> companies = new ArrayList<>();
                        for (CompanyDto dto : ((SuccessResult<CompaniesResponse>) result).getData().getCompanies()) {
                            Company company = ModelMapper.INSTANCE.toCompany(dto);
                            // indexOf matches by Company.equals. For example, a cached entry equal
                            // to the new company, with favourite true and updatedAt 1000, gives
                            // the new company both values, while an unmatched company keeps
                            // whatever ModelMapper set.
                            int index = cached.indexOf(company);
                            if (index >= 0) {
                                company.setFavorite(cached.get(index).isFavorite());
                                company.setUpdatedAt(cached.get(index).getUpdatedAt());
                            }
                            companies.add(company);
                        }
                        callBack.invoke(companies);
                    } else {
                        showError(result);
                    }
                }, AppLogger.INSTANCE::logError), disposables);
    }

    /**
     * Shows the message for a failed result, as the profile consumers do, and reports its error.
     */
    static void showError(Result<?> result) {
        // Any failure other than NetworkErrorResult is cast to GenericErrorResult below, so a
        // SuccessResult must never be passed here.
        boolean network = result instanceof NetworkErrorResult;
        MessageListenerHolder.MessageListener listener = MessageListenerHolder.instance.getListener();
        // With no activity registered the message is dropped, but the error is still reported.
        if (listener != null) {
            listener.showMessage(network ? "Проверьте подключение к интернету"
                    : "Что-то пошло не так, мы уже работаем над проблемой");
        }
        AppLogger.INSTANCE.reportError(network ? ((NetworkErrorResult<?>) result).getThrowable()
                : ((GenericErrorResult<?>) result).getThrowable());
    }
}
