/*
 * Runs an external command to completion and returns its exit code and captured standard output as
 * a DataSource. execute builds the process through ProcessBuilderWrapper and attaches a forwarder
 * to each output stream. It then feeds optional input, closes stdin and blocks in waitFor. The
 * returned local object reads the finished process and the stdout buffer when asked. Calls are
 * wrapped to log arguments and throwables via Raldavio when its flags are set.
 */
package abcd;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

@TypeMark(clazz = -308329056398801275L, container = -308329056398801275L, user = true)
public class ProcessRunner
{
    @MethodMark(method = -627602434637585660L)
    public ProcessRunner()
    {
        super();
        try{
        {
            if(_ParametersEnabled){
                Raldavio.printlnParameters(4489823954854448053L, null);
            }
            return;
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, 4489823954854448053L, null);
        throw t;
        }
    }
    
    /**
     * Runs the command, writes the given input to its stdin and waits for it to finish.
     * Standard output is collected for the result, both streams are also forwarded to {@code out}.
     */
    @MethodMark(method = -7470778747950615045L)
    public static DataSource execute(List<String> command, String directory, Map<String, String> environment, boolean redirectErrorStream, OutputStream out, byte[] inValue) throws IOException, InterruptedException
    {try{
        {
            if(_ParametersEnabled){
                // Packs all six arguments into one array, autoboxing redirectErrorStream, for a
                // single log call with a null instance.
                Object []args = new Object[6];args[0] = command;args[1] = directory;args[2] = environment;args[3] = redirectErrorStream;args[4] = out;args[5] = inValue;Raldavio.printlnParameters(4958579833176135095L,null,args);
            }
            // Example: the list ["ls", "-l"] becomes a String[2] in the same order.
            String[] commandArray = new String[command.size()];
            command.toArray(commandArray);
            final ProcessBuilderWrapper pb = new ProcessBuilderWrapper(commandArray, environment, directory, redirectErrorStream);
            final ByteArrayOutputStream stdout = new ByteArrayOutputStream();
            final ByteArrayOutputStream stderr = new ByteArrayOutputStream();
            // Each forwarder writes into its own buffer and also into the shared out, so the
            // caller sees both streams on one stream while stdout stays separately readable.
            pb.redirectStdout(new StreamForwarder(stdout, out));
            pb.redirectStderr(new StreamForwarder(stderr, out));
            OutputStream stdin = pb.getStdin();
            // With no stdin stream, inValue is not written at all.
            if(stdin != null)
            {
                // Null or zero-length input skips the write and flush, but stdin is still closed
                // below.
                if(inValue != null && inValue.length != 0)
                {
                    try
                    {
                        // An InterruptedIOException from the write is swallowed, so after a
                        // partial write the code still goes on to flush and close.
                        stdin.write(inValue);
                    }
                    catch(InterruptedIOException e)
                    {
                    }
                    stdin.flush();
                }
                // Closing signals end of input; a child that reads stdin until it ends would
                // otherwise never exit, and waitFor would block.
                stdin.close();
            }
            try
            {
                // Blocks until the process exits, so execute never returns a result for a running
                // process.
                pb.waitFor();
            }
            catch(InterruptedException e)
            {
                // On interrupt, the child is destroyed before the exception is rethrown, so no
                // process is left running after execute fails.
                pb.destroy();
                throw e;
            }
            // A local class capturing pb and stdout; because waitFor has already returned, both
            // accessors read values that no longer change.
            @TypeMark(clazz = -212157866923620808L, container = -308329056398801275L, user = true)
            final class ProcessResultImpl implements DataSource
            {
                @MethodMark(method = -1520913524168309167L)
                public ProcessResultImpl()
                {
                    super();
                }
                
                @Override
                @MethodMark(method = 246923349937611165L)
                public int getVersion()
                {try{
                    {
                        if(_ParametersEnabled){
                            Raldavio.printlnParameters(1794138113038964256L, this);
                        }
                        // getVersion carries the process exit code, for example 0 when the command
                        // reports success.
                        return pb.exitValue();
                    }} catch (Throwable t) {
                        if(_ExceptionEnabled) Raldavio.printlnException(t, 1794138113038964256L, this);
                    throw t;
                    }
                }
                
                @Override
                @MethodMark(method = 2100054865063494939L)
                public byte[] getData()
                {try{
                    {
                        if(_ParametersEnabled){
                            Raldavio.printlnParameters(-4386298280030347744L, this);
                        }
                        // ByteArrayOutputStream.toByteArray returns a new copy on each call, so
                        // changing the array leaves the buffer intact.
                        return stdout.toByteArray();
                    }} catch (Throwable t) {
                        if(_ExceptionEnabled) Raldavio.printlnException(t, -4386298280030347744L, this);
                    throw t;
                    }
                }
                
                
                @ExceptionEnabled private static boolean _ExceptionEnabled;
                @ParametersEnabled private static boolean _ParametersEnabled;
                static {
                    Raldavio.onClass(ProcessResultImpl.class);
                }
            }
            return new ProcessResultImpl();
        }}catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, 4958579833176135095L, null, new Object []{command, directory, environment, redirectErrorStream, out, inValue});
        throw t;}
    }
    
    
    /**
     * Static and never assigned in this class, so logging stays off unless something outside sets
     * them.
     */
    @ExceptionEnabled private static boolean _ExceptionEnabled;
    @ParametersEnabled private static boolean _ParametersEnabled;
    static {
        Raldavio.onClass(ProcessRunner.class);
    }
}
