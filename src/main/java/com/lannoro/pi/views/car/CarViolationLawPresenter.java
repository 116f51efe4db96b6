/*
 * Supplies a violation-query screen with two reference lists and the query result. Car types and
 * traffic-bureau entries are each read first from their own SharedPreferences file, and only when
 * that is absent is the list fetched through MobileUserMgr. Both paths meet in a parse method that
 * turns the JSON into beans, passes them to the view and then stores the raw text as the new
 * cache. A violation query that returns empty or fails wipes both caches, so the next list request
 * goes back to the network. Callbacks check carViolationView, which unSubscribe sets to null.
 */
package com.lannoro.pi.views.car;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.NetCallback;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.tools.commonbean.CarTrafficeManagerBean;
import com.lannoro.pi.bean.CarTypeBean;
import com.lannoro.pi.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarViolationLawPresenter implements CarViolationLawContract.Presenter{
    private CarViolationLawContract.View carViolationView;
    private String resultRta;
    private String resultCarType;
    private String breakRegulations;
    private SharedPreferences.Editor editorTrafficNumber;
    private SharedPreferences.Editor editorCarType;
    /**
     * The parse methods append to these lists and hand the same instances to the view. Nothing
     * here empties them, so entries from every successful parse stay for the presenter's lifetime.
     */
    final List<CarTrafficeManagerBean> carTrafficeManagerBeanList=new ArrayList<>();
    final List<CarTypeBean> carTypeBeanList=new ArrayList<>();

    public CarViolationLawPresenter(CarViolationLawContract.View view){
        carViolationView=view;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void getCarType() {
        // The raw reply is kept under key resultCarType in the CarType file. AnalysisCarType
        // writes it and RequestResultFailure wipes the file.
        SharedPreferences sharedPreference = App.getContext().getSharedPreferences("CarType", Context.MODE_PRIVATE);
        String resultAllCarTypeData = sharedPreference.getString("resultCarType", null);
        // A null or empty stored string counts as no cache and triggers a network request.
        if(resultAllCarTypeData!=null&&resultAllCarTypeData.length()>0){
            AnalysisCarType(resultAllCarTypeData);
            Log.e("Tag","不需要请求网络");
        }else {
            MobileUserMgr.getInstance();
            MobileUserMgr.getCarType(new NetCallback() {
                @Override
                public void onSucceed(String params) {
                    // A null reply is neither parsed nor cached; the user only sees a toast.
                    if(params!=null){
                        Log.e("Tag","车牌类型的数据:"+params);
                        resultCarType=params;
                        AnalysisCarType(resultCarType);
                    }else{
                        ToastUtils.showToast(App.getContext(),"当前网络不可用");
                    }
                }
                @Override
                public void onFailure(int code, String error) {
                    // Failure is only logged, so the view gets no list and no error.
                    Log.e("Tag","onFailure: 请求失败:"+error);
                }
            });
        }
    }

    /**
     * 解析车牌类型
     * @param resultAllCarTypeData
     */
    private void AnalysisCarType(String resultAllCarTypeData) {
        // Expects {"result":[{"code":..,"name":..},..]}. The raw string is cached only after every
        // entry has parsed and the view, if still set, has been given the list, so text that fails
        // to parse is never stored.
        SharedPreferences carTypeShared = App.getContext().getSharedPreferences("CarType", Context.MODE_PRIVATE);
        try {
            JSONObject jsonObject = new JSONObject(resultAllCarTypeData);
            // getJSONArray and getString throw JSONException when a key is missing or has the
            // wrong type, which skips both the view update and the cache write.
            JSONArray result = jsonObject.getJSONArray("result");
            for (int j = 0; j < result.length(); j++) {
                JSONObject jsonObject1 = result.getJSONObject(j);
                CarTypeBean carTypeBean = new CarTypeBean();
                carTypeBean.setCode(jsonObject1.getString("code"));
                carTypeBean.setName(jsonObject1.getString("name"));
                carTypeBeanList.add(carTypeBean);
            }
            // After unSubscribe the view is null, but the reply is still parsed and cached.
            if(carViolationView!=null){
                carViolationView.getResultCarTypeData(carTypeBeanList);
            }
            editorCarType = carTypeShared.edit();
            editorCarType.putString("resultCarType", resultAllCarTypeData);
            editorCarType.commit();
        }catch (JSONException e){
            e.printStackTrace();
            if(editorCarType!=null){
                editorCarType.clear();
            }
        }
    }

    @Override
    public void getTrafficManagerNumber() {
        SharedPreferences truffic =App.getContext().getSharedPreferences("TrafficManagerNumber", Context.MODE_PRIVATE);
        String resultAllTrafficeManagerNumberData = truffic.getString("resultRta", null);
        // Unlike getCarType, only null counts as no cache here, so a stored empty string would go
        // to the parser.
        if(resultAllTrafficeManagerNumberData!=null){
            AnalysisTrafficNumber(resultAllTrafficeManagerNumberData);
            Log.e("Tag","不需要请求网络");
        }else {//请求网络数据
            Log.e("Tag","无数据请求网络");
            MobileUserMgr.getInstance();
            MobileUserMgr.getRta(new NetCallback() {
                @Override
                public void onSucceed(String params) {
                    // The reply is kept in resultRta and parsed; a null reply is dropped by the
                    // null check in AnalysisTrafficNumber.
                    resultRta=params;
                    Log.e("Tag", "params=" + params);
                    AnalysisTrafficNumber(resultRta);
                }
                @Override
                public void onFailure(int code, String error) {
                    Log.e("Tag","获取交管局信息失败");
                }
            });
        }
    }

    /**
     * 解析交管局编号
     * @param resultRta 解析交管局编号
     */
    private void AnalysisTrafficNumber(String resultRta) {
        if(resultRta!=null){
            Log.e("Tag", "获取交管局信息:"+resultRta);
            SharedPreferences trafficSharedPreferences = App.getContext().getSharedPreferences("TrafficManagerNumber", Context.MODE_PRIVATE);
            try {
                JSONObject jsonObject = new JSONObject(resultRta);
                // Expects {"result":{"data":[{frameno, lsprefix, carorg, province}, ...]}}. A
                // missing key throws partway through: beans already added stay in the list, but
                // the view is not called and the text is not cached.
                JSONObject resultJson = jsonObject.getJSONObject("result");
                JSONArray jsonArray = resultJson.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    CarTrafficeManagerBean carTraffice = new CarTrafficeManagerBean();
                    carTraffice.frameno = jsonObject1.getString("frameno");
                    carTraffice.lsprefix = jsonObject1.getString("lsprefix");
                    carTraffice.carorg = jsonObject1.getString("carorg");
                    carTraffice.province = jsonObject1.getString("province");
                    carTrafficeManagerBeanList.add(carTraffice);
                }
                if(carViolationView!=null){
                    carViolationView.setTrafficeManagerNumber(carTrafficeManagerBeanList);
                }
                editorTrafficNumber = trafficSharedPreferences.edit();
                editorTrafficNumber.putString("resultRta", resultRta);
                editorTrafficNumber.commit();
            } catch (JSONException e) {
                e.printStackTrace();
                if(editorTrafficNumber!=null){
                    editorTrafficNumber.clear();
                }
            }
        }
    }

    @Override
    public void unSubscribe() {
        carViolationView=null;
    }

    @Override
    public void Breakregulations(String province,String lsprefix,String carNumber, String carOrg, String engineNo, String carType) {
        // If any argument is null, no request is made and the caller gets no callback or message.
        if(province!=null&&lsprefix!=null&&carNumber!=null&&carOrg!=null&&engineNo!=null&&carType!=null){
            MobileUserMgr.getInstance();
            MobileUserMgr.getBreakregulations(province, lsprefix, carNumber, carOrg, engineNo, carType, new NetCallback() {
                @Override
                public void onSucceed(String params) {
                    // A null or empty reply is handled as a failure, and both caches are wiped
                    // before the toast.
                    if(params!=null&&params.length()>0){
                        breakRegulations=params;
                        if(carViolationView!=null){
                            carViolationView.showBreakregulations(breakRegulations);
                        }
                        Log.e("Tag", "params=" + params);
                    }else {
                        RequestResultFailure();
                        ToastUtils.showToast(App.getContext(),"违章信息请求失败");
                    }
                }
                @Override
                public void onFailure(int code, String error) {
                    // A network failure also wipes both caches, but shows no toast.
                    RequestResultFailure();
                }
            });
        }
    }

    /**
     * Clears every key in the TrafficManagerNumber and CarType files, so the next
     * getTrafficManagerNumber and getCarType calls fetch from the network. commit writes each
     * change before returning.
     */
    private void RequestResultFailure(){
        SharedPreferences truffic = App.getContext().getSharedPreferences("TrafficManagerNumber", Context.MODE_PRIVATE );
        SharedPreferences.Editor editor1 = truffic.edit();
        editor1.clear().commit();
        SharedPreferences carTypeShared = App.getContext().getSharedPreferences("CarType", Context.MODE_PRIVATE);
        SharedPreferences.Editor  editor = carTypeShared.edit();
        editor.clear().commit();
    }
}
