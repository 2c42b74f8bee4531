package zzscratch;

import static org.junit.Assert.*;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.elrelia.yzt.server.BackendServer;
import java.io.*;
import java.net.URL;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZzOssScratchTest {
    @Test
    public void put() throws Exception {
        BackendServer server = BackendServer.start(8086);
        try {
            File f = File.createTempFile("img", ".jpg");
            byte[] bytes = new byte[5000];
            new java.util.Random(1).nextBytes(bytes);
            Files.write(f.toPath(), bytes);
            OSSClient client = new OSSClient(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8086", new OSSPlainTextAKSKCredentialProvider("id", "secret"));
            client.putObject(new PutObjectRequest("ossguanlin", "images/2025-01-01/" + f.getName(), f.getPath()));
            InputStream in = new URL("http://127.0.0.1:8086/ossguanlin/images/2025-01-01/" + f.getName()).openStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) out.write(b);
            assertArrayEquals(bytes, out.toByteArray());
            System.out.println("OSS OK");
        } finally { server.stop(); }
    }
}
