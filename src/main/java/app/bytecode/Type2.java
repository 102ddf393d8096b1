/*
 * Represents one JVM type descriptor. Primitives are shared constants with sort 0 to 8 and no
 * buffer, while arrays (sort 9) and class types (sort 10) are views into the char array they were
 * parsed from. getTypeAt parses the type at a position, and getClassName turns it back into a
 * Java-style name, calling getTypeAt again for array elements.
 */
package app.bytecode;

public final class Type2 {
   public static final Type2 VOID_TYPE = new Type2(0, 1443168256, 1, (char[])null);
   public static final Type2 BOOLEAN_TYPE = new Type2(1, 1509950721, 1, (char[])null);
   public static final Type2 CHAR_TYPE = new Type2(2, 1124075009, 1, (char[])null);
   public static final Type2 BYTE_TYPE = new Type2(3, 1107297537, 1, (char[])null);
   public static final Type2 SHORT_TYPE = new Type2(4, 1392510721, 1, (char[])null);
   public static final Type2 INT_TYPE = new Type2(5, 1224736769, 1, (char[])null);
   public static final Type2 FLOAT_TYPE = new Type2(6, 1174536705, 1, (char[])null);
   public static final Type2 LONG_TYPE = new Type2(7, 1241579778, 1, (char[])null);
   public static final Type2 DOUBLE_TYPE = new Type2(8, 1141048066, 1, (char[])null);
   public final int sort;
   public final char[] buf;
   public final int off;
   public final int len;

   public Type2(int sort, int off, int len, char[] buf) {
      this.sort = sort;
      this.buf = buf;
      this.off = off;
      this.len = len;
   }

   /**
    * Any character not matched below, 'L' included, is read as a class type up to ';', covering
    * only the name between them. Example "Ljava/lang/String;": ';' sits at 17, so off 1 and len 16
    * give java/lang/String.
    */
   public static Type2 getTypeAt(int pos, char[] desc) {
      switch(desc[pos]) {
      case 'B':
         return BYTE_TYPE;
      case 'C':
         return CHAR_TYPE;
      case 'D':
         return DOUBLE_TYPE;
      case 'E':
      case 'G':
      case 'H':
      case 'K':
      case 'L':
      case 'M':
      case 'N':
      case 'O':
      case 'P':
      case 'Q':
      case 'R':
      case 'T':
      case 'U':
      case 'W':
      case 'X':
      case 'Y':
      default:
         int nesting;
         for(nesting = 1; desc[pos + nesting] != 59; ++nesting) {
            ;
         }

         return new Type2(10, pos + 1, nesting - 1, desc);
      case 'F':
         return FLOAT_TYPE;
      case 'I':
         return INT_TYPE;
      case 'J':
         return LONG_TYPE;
      case 'S':
         return SHORT_TYPE;
      case 'V':
         return VOID_TYPE;
      case 'Z':
         return BOOLEAN_TYPE;
      // An array covers its whole descriptor: for "[[I" nesting reaches 2 and len is 3.
      case '[':
         nesting = 1;

         while(desc[pos + nesting] == 91) {
            ++nesting;
         }

         if(desc[pos + nesting] == 76) {
            do {
               ++nesting;
            } while(desc[pos + nesting] != 59);
         }

         return new Type2(9, pos, nesting + 1, desc);
      }
   }

   public static Type2 getType(String typeDescriptor) {
      return getTypeAt(0, typeDescriptor.toCharArray());
   }

   public final String getClassName() {
      switch(this.sort) {
      case 0:
         return "void";
      case 1:
         return "boolean";
      case 2:
         return "char";
      case 3:
         return "byte";
      case 4:
         return "short";
      case 5:
         return "int";
      case 6:
         return "float";
      case 7:
         return "long";
      case 8:
         return "double";
      case 9:
         // i ends at both the dimension count and the element's position, so "[[I" gives int and
         // two "[]": int[][].
         int i = 1;

         while(this.buf[this.off + i] == 91) {
            ++i;
         }

         Type2 element = getTypeAt(this.off + i, this.buf);
         StringBuilder sb = new StringBuilder(element.getClassName());

         // one "[]" per array dimension
         for(; i > 0; --i) {
            sb.append("[]");
         }

         return sb.toString();
      default:
         // Class types swap '/' for '.'.
         return (new String(this.buf, this.off, this.len)).replace('/', '.');
      }
   }
}
