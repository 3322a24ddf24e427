/*
 * Tests chkjvm by starting separate JVMs on the current classpath and checking each one's exit
 * code and combined output. The passing case runs chkjvm directly. The refusal cases start this
 * class's main instead, which overrides one system property so chkjvm sees a faked VM name or
 * version.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;

public class chkjvmTest
  {
   // Child JVM: sets one property, then runs chkjvm with the rest of the arguments
   public static void main( String argv[] ) throws Exception
     {
      // The property is set before chkjvm.main is called, so the faked value is already in place
      // when it runs.
      System.setProperty(argv[0], argv[1]);
      chkjvm.main(Arrays.copyOfRange(argv, 2, argv.length));
     }

   static String run( int exit, String... args ) throws Exception
     {
      File out = File.createTempFile("chkjvm", ".out");
      out.deleteOnExit();
      ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home")+"/bin/java",
                                             "-cp", System.getProperty("java.class.path"));
      pb.command().addAll(Arrays.asList(args));
      // Merging stderr into the file captures messages from either stream, and waitFor's return
      // value is the child's exit code.
      assertEquals(exit, pb.redirectErrorStream(true).redirectOutput(out).start().waitFor());
      return new String(Files.readAllBytes(out.toPath()));
     }

   @Test
   public void acceptsThisJvmSilently() throws Exception
     {
      assertEquals("", run(0, "chkjvm"));
     }

   @Test
   public void refusesKaffe() throws Exception
     {
      assertTrue(run(1, "chkjvmTest", "java.vm.name", "Kaffe").contains("in your PATH is a Kaffe Java VM."));
     }

   @Test
   public void refusesVersionBelow13() throws Exception
     {
      assertTrue(run(1, "chkjvmTest", "java.version", "1.2.2").contains("in your PATH is version 1.2.2."));
      // The extra "win32" argument makes the expected message say "system" instead of "PATH".
      assertTrue(run(1, "chkjvmTest", "java.version", "1.2.2", "win32").contains("in your system is version 1.2.2."));
     }
  }
