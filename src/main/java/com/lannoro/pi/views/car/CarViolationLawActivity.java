/*
 * Lets the user fill in the details a traffic-violation query needs and runs that query for the
 * plate of the currently bound car. Every click goes through onViewClicked. The two picker buttons
 * ask the presenter for lists, which come back through getResultCarTypeData and
 * setTrafficeManagerNumber and are shown as choice dialogs. The confirm button sends the query,
 * and its JSON reply arrives in showBreakregulations. The form is saved to the "CarInformation"
 * preferences when the back image is clicked and loaded back on the first onResume. The presenter
 * is created in onCreate after the views are bound and is unsubscribed in onDestroy.
 */
package com.lannoro.pi.views.car;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.pi.R;
import com.lannoro.pi.bean.BreakRegulationsBean;
import com.lannoro.tools.commonbean.CarTrafficeManagerBean;
import com.lannoro.pi.bean.CarTypeBean;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.utils.ToastUtils;
import com.lannoro.pi.views.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *网上查询个人违章信息
 */

public class CarViolationLawActivity extends BaseFragmentActivity implements CarViolationLawContract.View {

    @BindView(R.id.carframe_number)
    EditText carframeNumberTxt;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.car_type)
    EditText carTypeTxt;
    @BindView(R.id.engineno_number)
    EditText enginenoNumberTxt;
    /**
     * Shows the province name picked from the traffic-manager dialog, while
     * trafficManagerTextPingyin holds that entry's carorg, which is the value actually sent in the
     * query.
     */
    @BindView(R.id.traffic_manager_text)
    EditText trafficManagerText;
    @BindView(R.id.traffic_manager_btn)
    ImageView trafficManagerBtn;
    @BindView(R.id.show_breakRegulations_carNumber)
    TextView showBreakRegulationsCarNumber;
    @BindView(R.id.show_breakRegulations_address)
    TextView showBreakRegulationsAddress;
    @BindView(R.id.show_breakRegulations_content)
    TextView showBreakRegulationsContent;
    @BindView(R.id.show_breakRegulations_price)
    TextView showBreakRegulationsPrice;
    @BindView(R.id.show_breakRegulations_time)
    TextView showBreakRegulationsTime;
    @BindView(R.id.breakregulation_info)
    LinearLayout breakregulationInfo;
    @BindView(R.id.traffic_manager_text_pingyin)
    TextView trafficManagerTextPingyin;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.car_type_btn)
    ImageView carTypeBtn;
    /**
     * Holds the code of the chosen vehicle type, which is what the query sends; carTypeTxt only
     * shows its name.
     */
    @BindView(R.id.car_type_code)
    TextView carTypeCode;
    private List<CarTypeBean> resultCarType;
    private List<CarTrafficeManagerBean> resultTrafficeManagerNumber;
    private BreakRegulationsBean breakRegulationsBean;
    private CarViolationLawContract.Presenter carViolationLawPresenter;
    /**
     * Cleared and refilled on each parse in showBreakregulations, so it holds records from the
     * latest reply only.
     */
    List<BreakRegulationsBean> breakRegulationsBeanList = new ArrayList<>();
    /**
     * Set on the first onResume so later resumes do not overwrite the user's edits with the saved
     * values.
     */
    private boolean informationShown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_data);
        MyUtil.setStatusBarColor(this);
        ButterKnife.bind(this);
        carViolationLawPresenter = new CarViolationLawPresenter(this);
        // The result panel stays hidden until a reply with at least one record arrives.
        breakregulationInfo.setVisibility(View.GONE);
    }

    @OnClick({R.id.car_type_btn,R.id.image_back, R.id.next, R.id.traffic_manager_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.car_type_btn:
                //车辆类型
                carViolationLawPresenter.getCarType();
                break;
            case R.id.image_back:
                //存储信息
                SharedPreferences.Editor editor= getSharedPreferences("CarInformation",MODE_PRIVATE).edit();
                editor.putString("trafficManager",trafficManagerText.getText().toString().trim());
                editor.putString("trafficManagerPingYin",trafficManagerTextPingyin.getText().toString().trim());
                editor.putString("carType",carTypeTxt.getText().toString().trim());
                editor.putString("carTypeCode",carTypeCode.getText().toString().trim());
                editor.putString("engineNumber", enginenoNumberTxt.getText().toString().trim());
                editor.putString("carframeNumber",carframeNumberTxt.getText().toString().trim());
                // commit writes synchronously, so the values are stored before finish closes the
                // screen.
                editor.commit();
                finish();
                break;
            case R.id.next:
                //进入查询违章记录
                // The current car is stored as userName:plate; the query takes the plate.
                String currentCar = UserPreferences.getInstance().getCurrentCar();
                // With no ':' in the stored value, indexOf returns -1 and the whole string is
                // used; for example, "user:XAB123" gives "XAB123".
                String carNumber= currentCar.substring(currentCar.indexOf(':') + 1).trim() ;
                if (carNumber != null&& carNumber.length()>0){
                    String trafficManagerPingYin = trafficManagerTextPingyin.getText().toString().trim();
                    // Splits the plate into its first character and the rest, so "XAB123" gives
                    // carPrefix "X" and carNumber0 "AB123".
                    String carPrefix=carNumber.substring(0,1);
                    String carNumber0 =carNumber.substring(1,carNumber.length());
                    Log.e("Tag","currentCarNumber="+carNumber0+",carPrefix="+carPrefix);
                    String carType = carTypeCode.getText().toString().trim();
                    String engineNumber = enginenoNumberTxt.getText().toString().trim();
                    // The frame number is sent upper-cased but saved on back exactly as typed,
                    // trimmed.
                    String carframeNumber = carframeNumberTxt.getText().toString().trim().toUpperCase();
                    if (trafficManagerPingYin.length() > 0 && carPrefix.length() > 0 && carType.length() > 0 && engineNumber.length() > 0 && carframeNumber.length() > 0) {
                        carViolationLawPresenter.Breakregulations(trafficManagerPingYin, carPrefix, carNumber0, carType, engineNumber, carframeNumber);
                        // The button stays disabled until showBreakregulations re-enables it,
                        // which prevents duplicate queries while one is pending.
                        next.setText("正在查询中...");
                        next.setEnabled(false);
                    }else {
                        ToastUtils.showToast(this,"请将信息填写完整");
                        // Resets the button in case an earlier state left it disabled or showing
                        // the busy label.
                        next.setText("确定");
                        next.setEnabled(true);
                    }
                }else {
                    ToastUtils.showToast(this,"请先绑定车牌");
                }

                break;
            case R.id.traffic_manager_btn:
                //交管局代号
                carViolationLawPresenter.getTrafficManagerNumber();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (informationShown) {
            return;
        }
        informationShown = true;
        //显示信息
        SharedPreferences sharedpreferences= getSharedPreferences("CarInformation", MODE_PRIVATE);
        // A missing key yields null, which a TextView shows as empty text.
        trafficManagerText.setText(sharedpreferences.getString("trafficManager", null));
        trafficManagerTextPingyin.setText(sharedpreferences.getString("trafficManagerPingYin", null));
        carTypeTxt.setText(sharedpreferences.getString("carType", null));
        carTypeCode.setText(sharedpreferences.getString("carTypeCode", null));
        enginenoNumberTxt.setText(sharedpreferences.getString("engineNumber", null));
        carframeNumberTxt.setText(sharedpreferences.getString("carframeNumber", null));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's pending work so that no reply reaches this activity after it is
        // destroyed.
        carViolationLawPresenter.unSubscribe();
    }

    @Override
    public void getResultCarTypeData(final List<CarTypeBean> result) {
        // A null or empty list shows nothing and gives no message.
        if (result != null && result.size() > 0) {
            resultCarType = result;
            final String[] items = new String[result.size()];
            for (int i = 0; i < result.size(); i++) {
                items[i] = result.get(i).getName();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请选择车辆类型:");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Log.e("Tag", "which" + items[which]);
                    carTypeTxt.setText(items[which]);
                    // The dialog index matches both the items array and the result list, because
                    // items was filled in list order.
                    carTypeCode.setText(result.get(which).getCode());
                }
            });
            builder.setCancelable(true);
            builder.show();
        }
    }

    @Override
    public void setTrafficeManagerNumber(final List<CarTrafficeManagerBean> carTrafficeManagerBeen) {
        if (carTrafficeManagerBeen != null && carTrafficeManagerBeen.size() > 0) {
            resultTrafficeManagerNumber = carTrafficeManagerBeen;
            final String[] items = new String[carTrafficeManagerBeen.size()];
            for (int i = 0; i < carTrafficeManagerBeen.size(); i++) {
                // Only province names are listed; carorg is used when an entry is picked.
                items[i] = carTrafficeManagerBeen.get(i).province;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请选择交管局代号:");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Log.e("Tag", "which" + items[which]);
                    trafficManagerText.setText(carTrafficeManagerBeen.get(which).province);
                    trafficManagerTextPingyin.setText(carTrafficeManagerBeen.get(which).carorg);
                }
            });
            builder.setCancelable(true);
            builder.show();
        }
    }

    @Override
    public void showBreakregulations(String result) {
        try {
            // Expects the records under "result" and "list"; the plate parts are read from
            // "result" and copied into every record.
            JSONObject jsonObject=new JSONObject(result).getJSONObject("result");
            JSONArray jsonArray=jsonObject.getJSONArray("list");
            breakRegulationsBeanList.clear();
            for (int i = 0; i < jsonArray.length() ; i++) {
                breakRegulationsBean = new BreakRegulationsBean();
                breakRegulationsBean.lsprefix=jsonObject.getString("lsprefix");
                breakRegulationsBean.lsnum=jsonObject.getString("lsnum");
                JSONObject parValue = jsonArray.getJSONObject(i);
                breakRegulationsBean.address=parValue.getString("address");
                breakRegulationsBean.content=parValue.getString("content");
                breakRegulationsBean.price=parValue.getString("price");
                breakRegulationsBean.time=parValue.getString("time");
                breakRegulationsBeanList.add(breakRegulationsBean);
            }
            Log.e("Tag","breakRegulations="+result);
            // A reply with an empty list hides the panel rather than showing old text.
            breakregulationInfo.setVisibility(breakRegulationsBeanList.isEmpty() ? View.GONE : View.VISIBLE);
            // Every record writes to the same five views, so the panel ends up showing the last
            // record in the list. An empty list hides the panel.
            for (BreakRegulationsBean bean: breakRegulationsBeanList) {
                showBreakRegulationsCarNumber.setText("车牌号 "+bean.getLsprefix()+"*"+bean.getLsnum());
                showBreakRegulationsAddress.setText("违章地点 "+bean.getAddress());
                showBreakRegulationsContent.setText("违章事由 "+bean.getContent());
                showBreakRegulationsPrice.setText("罚款金额 "+bean.getPrice()+"元");
                showBreakRegulationsTime.setText("违章时间 "+bean.getTime());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse failure the panel is made invisible, which keeps its layout space, and
            // any records added before the failure stay in the list.
            breakregulationInfo.setVisibility(View.INVISIBLE);
            //获取请求网络返回的错误信息
            try {
                // The second parse reads the top-level "msg" of an error reply; if that also
                // fails, no message is shown.
                JSONObject jsonObject=new JSONObject(result);
                String msgText=jsonObject.getString("msg");
                Toast.makeText(App.getContext(),msgText,Toast.LENGTH_SHORT).show();
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        // Reached after both success and failure, so the button always re-enables once a reply is
        // handled.
        next.setText("确定");
        next.setEnabled(true);
    }
}
