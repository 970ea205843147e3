/*
 * Posts a company to the user companies service under the id from IdProvider and hands the
 * server's copy to a callback. The request runs off the main thread, its outcome is mapped to a
 * Result, and each subscription joins disposables so that clear can drop it.
 */
package com.jallatia.voyaker.job_watch.view.profile;

import com.jallatia.voyaker.job_watch.IdProvider;
import com.jallatia.voyaker.job_watch.ModelMapper;
import com.jallatia.voyaker.job_watch.NetworkResultKt;
import com.jallatia.voyaker.job_watch.api.NetworkServices;
import com.jallatia.voyaker.job_watch.api.response.CompanyResponse;
import com.jallatia.voyaker.job_watch.model.Company;
import com.jallatia.voyaker.job_watch.util.AppLogger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompanyDetailsLoader {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final void clear() {
        disposables.clear();
    }

    /**
     * Sends the company for sign-up; on success the callback gets the company the server stored.
     */
    public final void loadCompany(Company company, final Function1<? super Company, Unit> callBack) {
        // The model is mapped to its DTO and wrapped, which is the body shape postCompany takes.
        CompanyResponse body = new CompanyResponse(ModelMapper.INSTANCE.toCompanyDto(company));
        DisposableKt.addTo(SingleExtensions.applySchedulers(
                NetworkServices.INSTANCE.getUserCompaniesService().postCompany(IdProvider.INSTANCE.getId(), body))
                .map(NetworkResultKt::toNetworkResult)
                .subscribe(result -> {
                    if (result instanceof SuccessResult) {
                        callBack.invoke(ModelMapper.INSTANCE.toCompany(
                                ((SuccessResult<CompanyResponse>) result).getData().getCompany()));
                    } else {
                        // Failures go through CompanyListLoader.showError, so the message and
                        // report match the list loader's; the callback is not called.
                        CompanyListLoader.showError(result);
                    }
                }, AppLogger.INSTANCE::logError), disposables);
    }
}
