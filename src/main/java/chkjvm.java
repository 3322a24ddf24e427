/*
 * Checks the running Java VM and exits with status 1 after printing an error if the VM name is
 * exactly "Kaffe" or the java.version property sorts below "1.3". The first argument only changes
 * the wording of the version error. When both checks pass, main returns normally without output.
 */
import java.io.IOException;

public class chkjvm 
  {
   public static void main( String argv[] ) throws IOException
     {
      // Check if Kaffe
      String s = System.getProperty("java.vm.name");
      boolean win32 = false;
      // Versions are compared as strings, so "1.2.2" fails because '2' sorts before '3' at index
      // 2, while "1.4.2" passes.
      String version = "1.3";

      if ((s!=null) && (s.equals("Kaffe")))
        {
         System.out.println
           ("Error: The command 'java' found in your PATH is a Kaffe Java VM.\n"+
            "       empjavasql does not support Kaffe Java VM.\n" +
            "       Please set your PATH to include another Java VM such as the latest\n"+
            "       Java VM from Sun Microsystems Inc.");
         System.exit(1);
        }

      // Check JVM version
      if ( (argv.length!=0) && (argv[0].equals("win32")) ) win32 = true;
      String vs = System.getProperty("java.version");
      if ((vs!=null) && (vs.compareTo(version)<0))
        {
         if (win32)
           {
            System.out.println
              ("Error: The command 'java' found in your system is version "+vs+".\n"+
               "       empjavasql requires at least v1.3.\n"+
               "       Please install the latest Java Runtime Environment "+
               "into your system.");
           }
         else
           {
            System.out.println
              ("Error: The command 'java' found in your PATH is version "+vs+".\n"+
               "       empjavasql requires at least v1.3 (v1.4 or later is recommended).\n"+
               "       Please set your PATH to include another Java VM such as the latest\n"+
               "       Java VM from Sun Microsystems Inc.");
           }
         // Reached after either message.
         System.exit(1);
        }
     }
  }
