/*
 * Pairs the violation screen with its presenter: the view asks for the type and office lists and
 * the query, and the presenter answers through the matching view methods.
 */
package com.lannoro.pi.views.car;

import com.lannoro.pi.base.BasePresenter;
import com.lannoro.pi.base.BaseView;
import com.lannoro.tools.commonbean.CarTrafficeManagerBean;
import com.lannoro.pi.bean.CarTypeBean;

import java.util.List;

public interface CarViolationLawContract {
    interface View extends BaseView {
        void getResultCarTypeData(List<CarTypeBean> result);
        void setTrafficeManagerNumber(List<CarTrafficeManagerBean> results);
        void showBreakregulations(String result);
    }

    interface Presenter extends BasePresenter {
        void getCarType();
        void getTrafficManagerNumber();
        /**
         * The activity passes the carorg value as city and the upper-cased frame number as
         * classNo.
         */
        void Breakregulations(String city, String lsPrefix, String lsNum, String carType, String engineNo, String classNo);
    }
}
