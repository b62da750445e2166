import com.obnovex.redraingamesdk.JuLiangAD;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Does the part of Unity's C# scripts: calls the JuLiangAD method named by the first argument with
 * the rest as its arguments. The word null passes null, as a C# null would.
 */
public class UnityCall {
    public static void main(String[] args) throws Exception {
        for (Method method : JuLiangAD.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(args[0]) || types.length != args.length - 1) {
                continue;
            }
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String arg = args[i + 1];
                values[i] = types[i] == int.class ? Integer.valueOf(arg) : "null".equals(arg) ? null : arg;
            }
            method.invoke(Modifier.isStatic(method.getModifiers()) ? null : JuLiangAD.Instance, values);
            return;
        }
        System.out.println("JuLiangAD has no public method " + args[0] + " with " + (args.length - 1) + " arguments");
    }
}
