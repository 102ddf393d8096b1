/*
 * Writes the bytecode of one method into the code vector and adds the constant-pool entries it
 * refers to through the owning ClassWriter. Each member or constant reference first fills one of
 * the ClassWriter's key items and looks it up. Only on a miss is the entry appended to the pool
 * under the next item number, so repeated references share one index. Forward jumps leave
 * placeholders that resolveLabel patches later, so each jump target must be resolved at its
 * position.
 */
package app.bytecode;

import app.buffer.ByteVector;

public final class MethodWriter {
   public final ClassWriter classWriter;
   public final int nameIndex;
   public final int descriptorIndex;
   public int maxStackSize;
   public int maxLocalsSize;
   public int exceptionCount;
   public int[] exceptionIndexes;
   public ByteVector code = new ByteVector();
   public MethodWriter nextMethod;

   /**
    * Appends this method to the class's linked method list, so methods keep their creation order.
    * Name, descriptor and each exception class are interned at once and only pool indexes are
    * kept; a null or empty exceptions array leaves exceptionIndexes null.
    */
   public MethodWriter(ClassWriter classWriter, String name, String descriptor, String[] exceptions) {
      if(classWriter.firstMethod == null) {
         classWriter.firstMethod = this;
      } else {
         classWriter.lastMethod.nextMethod = this;
      }

      classWriter.lastMethod = this;
      this.classWriter = classWriter;
      this.nameIndex = classWriter.newUtf8(name);
      this.descriptorIndex = classWriter.newUtf8(descriptor);
      if(exceptions != null && exceptions.length > 0) {
         this.exceptionCount = exceptions.length;
         this.exceptionIndexes = new int[this.exceptionCount];

         for(int i = 0; i < this.exceptionCount; ++i) {
            this.exceptionIndexes[i] = classWriter.newClassItem(exceptions[i]).index;
         }
      }

   }

   public final void visitMethodInsn(String owner, int opcode, String name, String descriptor) {
      // Opcode 185 is invokeinterface, which takes pool tag 11; other opcodes take tag 10. A new
      // entry is the tag, the owner class index and the name-and-type index.
      boolean itf = opcode == 185;
      int type = itf?11:10;
      this.classWriter.key.set(owner, type, name, descriptor);
      Item result = this.classWriter.get(this.classWriter.key);
      if(result == null) {
         int ownerIndex = this.classWriter.newClassItem(owner).index;
         int nameTypeIndex = this.classWriter.newNameTypeItem(name, descriptor).index;
         ByteVector pool = this.classWriter.pool;
         pool.put12(type, ownerIndex);
         pool.putShort(nameTypeIndex);
         result = new Item(this.classWriter.itemCount++, this.classWriter.key);
         this.classWriter.addItem(result);
      }

      int argsSize = result.value;
      if(itf) {
         if(argsSize == 0) {
            // argument size (including the receiver) in the upper bits, return size in the lower two
            int size = 1;
            int argSize = 1;

            while(true) {
               char car = descriptor.charAt(size++);
               if(car == 41) {
                  char returnChar = descriptor.charAt(size);
                  argsSize = argSize << 2;
                  switch(returnChar) {
                  case 68:
                  case 74:
                     argsSize |= 2;
                     break;
                  case 86:
                     argsSize |= 0;
                     break;
                  default:
                     argsSize |= 1;
                  }

                  result.value = argsSize;
                  break;
               }

               // An array is one slot whatever its dimensions; extra '[' and any class name up to
               // ';' are skipped.
               if(car == 91) {
                  while(descriptor.charAt(size) == 91) {
                     ++size;
                  }
                  if(descriptor.charAt(size++) == 76) {
                     while(descriptor.charAt(size++) != 59) {
                        ;
                     }
                  }
                  ++argSize;
               } else if(car == 76) {
                  while(descriptor.charAt(size++) != 59) {
                     ;
                  }
                  ++argSize;
               } else if(car != 68 && car != 74) {
                  ++argSize;
               } else {
                  argSize += 2;
               }
            }
         }

         // The count byte is the slot count from the upper bits, 20 >> 2 = 5 in the example,
         // followed by a zero byte.
         this.code.put12(185, result.index);
         this.code.put11(argsSize >> 2, 0);
      } else {
         this.code.put12(opcode, result.index);
      }

   }

   public final void visitTypeInsn(int opcode, String type) {
      Item typeItem = this.classWriter.newClassItem(type);
      this.code.put12(opcode, typeItem.index);
   }

   /**
    * Same find-or-append path as visitMethodInsn, with pool tag 9.
    */
   public final void visitFieldInsn(String owner, int opcode, String name, String descriptor) {
      this.classWriter.key.set(owner, 9, name, descriptor);
      Item result = this.classWriter.get(this.classWriter.key);
      if(result == null) {
         int ownerItemindex = this.classWriter.newClassItem(owner).index;
         int typeItemindex = this.classWriter.newNameTypeItem(name, descriptor).index;
         ByteVector tempBV = this.classWriter.pool;
         tempBV.put12(9, ownerItemindex);
         tempBV.putShort(typeItemindex);
         result = new Item(this.classWriter.itemCount++, this.classWriter.key);
         this.classWriter.addItem(result);
      }

      this.code.put12(opcode, result.index);
   }

   public final void emitOpcode(int opcode) {
      this.code.putByte(opcode);
   }

   public final void emitOpcodeOperand(int opcode, int operand) {
      this.code.put11(opcode, operand);
   }

   public final void visitJumpInsn(int opcode, Label label) {
      // Flag bit 2 marks a resolved label, so the jump is backward and its offset is known; one
      // too far for a signed 16-bit offset throws before anything is written.
      if((label.flags & 2) != 0 && label.position - this.code.length < -32768) {
         throw new UnsupportedOperationException();
      }

      this.code.putByte(opcode);
      // Branch offsets are measured from the opcode byte.
      int relativeOffset = this.code.length - 1;
      int updateOffset;
      if((label.flags & 2) == 0) {
         if(label.srcAndRefPositions == null) {
            label.srcAndRefPositions = new int[6];
         }

         int[] srcAndRefPositions = label.srcAndRefPositions;
         // Pairs of opcode and placeholder positions fill the array, which grows by 6; refCount
         // stays even, so a non-full array fits a whole pair.
         if(label.refCount >= srcAndRefPositions.length) {
            int[] source = new int[label.srcAndRefPositions.length + 6];
            System.arraycopy(label.srcAndRefPositions, 0, source, 0, label.srcAndRefPositions.length);
            label.srcAndRefPositions = source;
            srcAndRefPositions = label.srcAndRefPositions;
         }

         srcAndRefPositions[label.refCount++] = relativeOffset;
         updateOffset = this.code.length;
         srcAndRefPositions[label.refCount++] = updateOffset;
         updateOffset = -1;
      } else {
         updateOffset = label.position - relativeOffset;
      }

      this.code.putShort(updateOffset);
   }

   /**
    * Marks the label resolved at the current end of code and writes each placeholder's distance
    * from its jump's opcode, high byte first. Example: opcode at 10, placeholder at 11, resolved
    * at 40 gives 30, written as 0x00, 0x1E.
    */
   public final void resolveLabel(Label label) {
      int resolvePosition = this.code.length;
      byte[] bytecode = this.code.data;
      label.flags |= 2;
      label.position = resolvePosition;

      for(int i = 0; i < label.refCount; ++i) {
         int source = label.srcAndRefPositions[i];
         int reference = label.srcAndRefPositions[++i];
         int offset = resolvePosition - source;
         bytecode[reference] = (byte)(offset >>> 8);
         bytecode[reference + 1] = (byte)offset;
      }

   }

   public final void visitLdcInsn(Object value) {
      ClassWriter cw = this.classWriter;
      Item cstItem;
      if(value instanceof Integer) {
         int intValue = (Integer)value;
         Item intKey = cw.intKey;
         intKey.type = 3;
         intKey.value = intValue;
         // Tag plus value, kept non-negative: 5 hashes to 8.
         intKey.hashCode = intValue + 3 & 0x7fffffff;
         cstItem = cw.get(intKey);
         if(cstItem == null) {
            ByteVector pool = cw.pool;
            pool.putByte(3);
            pool.putInt(intValue);
            cstItem = new Item(cw.itemCount++, cw.intKey);
            cw.addItem(cstItem);
         }
      } else if(value instanceof String) {
         String stringValue = (String)value;
         cw.stringKey.set(stringValue, 8, null, null);
         cstItem = cw.get(cw.stringKey);
         if(cstItem == null) {
            cw.pool.put12(8, cw.newUtf8(stringValue));
            cstItem = new Item(cw.itemCount++, cw.stringKey);
            cw.addItem(cstItem);
         }
      } else {
         if(!(value instanceof Type2)) {
            throw new IllegalArgumentException(android.support.v4.media.c_2.d("value ", value));
         }

         Type2 type = (Type2)value;
         cstItem = cw.newClassItem(type.sort == 10 ? new String(type.buf, type.off, type.len) : new String(type.buf, type.off, type.len));
      }

      int index = cstItem.index;
      // Types 5 and 6 (long, double) need ldc2_w (20); others use ldc (18) with one byte while the
      // index fits, else ldc_w (19): index 300 gives 19, 0x01, 0x2C.
      if(cstItem.type != 5 && cstItem.type != 6) {
         if(index < 256) {
            this.code.put11(18, index);
         } else {
            this.code.put12(19, index);
         }
      } else {
         this.code.put12(20, index);
      }

   }

   public final void visitVarInsn(int opcode, int var) {
      // Slots 0 to 3 have one-byte forms, except ret (169). Loads start at 26, stores at 59, four
      // per type: aload (25) of slot 2 gives 26 + 16 + 2 = 44.
      if(var < 4 && opcode != 169) {
         int n;
         if(opcode < 54) {
            n = 26 + (opcode - 21 << 2) + var;
         } else {
            n = 59 + (opcode - 54 << 2) + var;
         }

         this.code.putByte(n);
      } else if(var >= 256) {
         // Slots from 256 need the wide prefix (196) and a two-byte index.
         this.code.putByte(196);
         this.code.put12(opcode, var);
      } else {
         this.code.put11(opcode, var);
      }

   }
}
