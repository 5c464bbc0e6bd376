import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads single entries out of a jar file, such as the GIFs in images.jar.
 */
class JarResources
{
  private String jarFileName;

  public JarResources( String jarFileName )
  {
    this.jarFileName = jarFileName;
  }

  /**
   * Returns the bytes of the entry of that name, or null where the jar holds none or cannot be
   * read.
   */
  public byte[] getResource( String name )
  {
    try ( ZipFile jarFile = new ZipFile( jarFileName ) )
    {
      ZipEntry entry = jarFile.getEntry( name );

      if ( entry == null )
        return null;

      return jarFile.getInputStream( entry ).readAllBytes();
    }
    catch ( IOException e )
    {
      return null;
    }
  }
}
