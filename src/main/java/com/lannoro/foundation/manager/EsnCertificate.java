package com.lannoro.foundation.manager;

import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.entity.UserBean;
import com.lannoro.foundation.util.net.EsnService;
import com.lannoro.foundation.util.net.interfaces.WbsCallBack;
import com.lannoro.foundation.util.net.localproxy.CertificateManagerProxy;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.security.SecureRandom;

/**
 * The user's cloud encryption key (its "certificate"): kept in the app's private files and on the certificate
 * service under the user's name. checkCertificate fetches it from the service, or makes and saves a new one.
 */
public class EsnCertificate {

    private final String certificateName;

    public EsnCertificate(UserBean user) {
        this.certificateName = user == null ? null : user.getUserName();
    }

    private File localFile() {
        return new File(App.getContext().getFilesDir(), certificateName + ".crt");
    }

    public byte[] readKeys() throws Exception {
        if (certificateName == null || !localFile().exists()) {
            return null;
        }
        return FileUtils.readFileToByteArray(localFile());
    }

    /** Blocking (call it off the main thread); the callback, when given, hears the outcome. */
    public void checkCertificate(WbsCallBack callback) {
        try {
            if (certificateName == null) {
                throw new IllegalStateException("no user");
            }
            if (!localFile().exists()) {
                Object remote = EsnService.call(new CertificateManagerProxy.GetMethod().setCertificateName(certificateName));
                byte[] keys;
                if (remote != null && !remote.toString().isEmpty() && !"anyType{}".equals(remote.toString())) {
                    keys = android.util.Base64.decode(remote.toString(), android.util.Base64.DEFAULT);
                } else {
                    keys = new byte[16];
                    new SecureRandom().nextBytes(keys);
                    EsnService.call(new CertificateManagerProxy.SaveMethod().setCertificateName(certificateName).setByteArray(keys));
                }
                FileUtils.writeByteArrayToFile(localFile(), keys);
            }
            if (callback != null) {
                callback.onSucceed(certificateName);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(1012, String.valueOf(e));
            }
        }
    }
}
