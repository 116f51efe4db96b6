/*
 * Pairs a View and a Presenter for a vehicle violation query. The Presenter is asked for three
 * things: the number of supported traffic managers, the car type list, and a query result. The
 * View receives each answer through setTrafficeManagerNumber, getResultCarTypeData and
 * showBreakregulations. Breakregulations takes its six query values as plain strings. The
 * Presenter also inherits subscribe and unSubscribe from BasePresenter.
 */
package com.lannoro.tools.communication.interfaces;

import com.lannoro.tools.commonBean.CarTrafficeManagerBean;
import com.lannoro.tools.commonBean.CarTypeBean;

import java.util.List;

public interface CarViolationLawContract {

    interface View extends BaseView {

        /**
         * 展示获得的车辆交管个数
         */
        void setTrafficeManagerNumber(List<CarTrafficeManagerBean> list);

        /**
         * 展示查询违章结果
         */
        void showBreakregulations(String result);

        /**
         * 获得车辆类型列表
         */
        void getResultCarTypeData(List<CarTypeBean> result);
    }


    interface Presenter extends BasePresenter {
        /**
         * 获取车辆支持交管的个数
         */
        void getTrafficManagerNumber();

        /**
         * 获取车辆类型
         */
        void getCarType();

        /**
         * 根据参数查询违章
         */
        void Breakregulations(String carBookNumber, String trafficManagerCode, String frameNumber, String engineNumber, String owner, String vehicleType);
    }
}
