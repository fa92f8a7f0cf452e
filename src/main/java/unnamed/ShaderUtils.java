/*
 * Compiles and links OpenGL ES 3.0 shader programs, and reads shader source from raw resources.
 * createProgram compiles both shaders through compileShader and links them. Each failure shows
 * only as a returned 0: the failed shader or program is deleted and no info log is read. The GL
 * calls need a current GL context on the calling thread.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import static android.opengl.GLES30.*;

public class ShaderUtils {

    /**
     * 创建渲染程序
     *
     * @param vertexSource   顶点着色器代码
     * @param fragmentSource 片元着色器代码
     * @return 渲染程序的引用 Id
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        // 1. 创建、编译顶点着色器
        int vertexShader = compileShader(GL_VERTEX_SHADER, vertexSource);
        if (vertexShader == 0) {
            // No cleanup is needed here, since compileShader already deleted the failed shader.
            return 0;
        }

        // 2. 创建、编译片元着色器
        int fragmentShader = compileShader(GL_FRAGMENT_SHADER, fragmentSource);
        if (fragmentShader == 0) {
            // The compiled vertex shader is deleted so it does not outlive the failed attempt.
            glDeleteShader(vertexShader);
            return 0;
        }

        // 3. 创建渲染程序
        int program = glCreateProgram();
        if (program != 0) {
            // 4. 绑定顶点着色器到程序
            glAttachShader(program, vertexShader);
            // 5. 绑定片元着色器到程序
            glAttachShader(program, fragmentShader);
            // 6. 链接渲染程序
            glLinkProgram(program);
            // 7. 检查渲染程序状态
            int[] linkStatus = new int[1];
            glGetProgramiv(program, GL_LINK_STATUS, linkStatus, 0);
            // A failed link deletes the program and returns 0.
            if (linkStatus[0] != GL_TRUE) {
                glDeleteProgram(program);
                program = 0;
            }
        }
        return program;
    }

    /**
     * 编译渲染程序
     *
     * @param type   顶点或片元着色器
     * @param source 代码
     * @return 着色器引用 Id
     */
    public static int compileShader(int type, String source) {
        int shader = glCreateShader(type);
        if (shader != 0) {
            // 1. 加载着色器
            glShaderSource(shader, source);
            // 2. 编译着色器
            glCompileShader(shader);
            // 3. 检查编译状态
            int[] compileStatus = new int[1];
            glGetShaderiv(shader, GL_COMPILE_STATUS, compileStatus, 0);
            // A failed compile deletes the shader and returns 0, the same value glCreateShader
            // gives on failure.
            if (compileStatus[0] != GL_TRUE) {
                glDeleteShader(shader);
                shader = 0;
            }
        }
        return shader;
    }

    /**
     * 读取着色器脚本
     *
     * @param context    应用信息句柄
     * @param resourceId 着色器脚本文件的 RAW资源Id
     * @return 着色器脚本内容
     */
    public static String readRawResource(Context context, int resourceId) {
        InputStream is = context.getResources().openRawResource(resourceId);
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = br.readLine()) != null) {
                // Every line gets a trailing \n, so the result always ends with a newline and any
                // \r\n endings become \n.
                sb.append(line);
                sb.append("\n");
            }
            br.close();
        } catch (Exception e) {
            // A read error is only printed, and whatever was read before it is returned.
            e.printStackTrace();
        }
        return sb.toString();
    }
}
