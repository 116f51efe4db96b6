/*
 * Sends one command to the vehicle by building a JSON-typed message header that targets an
 * activity with the phone MAIN action and default category, then handing it to ClientUtils with a
 * callback that only logs the result message. A single shared instance is created on the first
 * getINSTANCE call.
 */
package com.lannoro.pi.socket;

import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;

/**
 * 发送通讯录到车机
 */

public class SendContactsToVeriche {
    public boolean mIsServiceDisconnected = false;//车机是否连接
    public static SendContactsToVeriche INSTANCE=null;

    public static SendContactsToVeriche getINSTANCE(){
        if (INSTANCE ==null){
            INSTANCE=new SendContactsToVeriche();
        }
        return INSTANCE;
    }
    /**
     * @param action 指令文本
     * @param data 消息主体，为空串时不设置
     */
    public void sendMessageToVeriche( String action,String data){
        MessageHeaderEntity headerEntity=new MessageHeaderEntity();
        //消息主体类型：JSON
        headerEntity.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
        //执行程序行为
        headerEntity.setExecutorAction("android.intent.action.phone.MAIN");
        headerEntity.setExecutorCategory("android.intent.category.DEFAULT");
        //执行程序类型：ACTIVITY
        headerEntity.setExecutorType(EagvisEnum.ExecutorType.ACTIVITY);

        //指令文本
        headerEntity.setCommandText(action);
        // Only the empty string skips the body; null is not equal to "" so it is passed to
        // setMessageBody.
        if(!"".equals(data)){
            headerEntity.setMessageBody(data);
        }

        IRequestProgress requestProgress = new IRequestProgress(){

            @Override
            public void requestProgress(EagvisEnum.RequestProgress progress, String message) {
                EagLog.i(EagvisConstants.TAG_(this),"发送结果："+message);
            }
        };

        // The request goes out through the ClientUtils singleton; progress reports reach the
        // logging callback above.
        ClientUtils.getInstance().requestEagvis(headerEntity, requestProgress);
    }

}
