/*
 * Generates a shuffled sliding-puzzle layout that can still be solved. It fills a rows×cols grid
 * in solved order with 0 as the blank in the last cell. It then makes random blank moves, each
 * swapping the blank with a neighbouring tile. Every move can be undone, so the result can always
 * be slid back to the solved order. The grid is returned flattened row by row.
 */
package com.valsanor.jijia;

import java.lang.reflect.Array;
import java.util.Random;

public class PuzzleUtils {

    /**
     * 生成有解的拼图
     * @param rows 行数
     * @param cols 列数
     * @return 随机数组
     */
    public static int[] generateSolvableNumbers(int rows, int cols) {
        int[] numbers = new int[rows * cols];
        int index = 0;

        // 生成初始的数组（1..n-1，空格0在最后）
        int[][] initialState = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // For 3×4, index runs from 1 to 12, so the cells get 1..11 and the last cell gets
                // 12 % 12 = 0, the blank.
                initialState[i][j] = (++index) % (rows * cols);
            }
        }

        // 随机移动空格，保证有解
        int emptyRow = rows - 1;
        int emptyCol = cols - 1;
        int moves = 1000;  // 随机移动次数
        Random random = new Random();

        // A move that would push the blank off the grid is skipped, so fewer than 1000 swaps may
        // actually happen.
        for (int i = 0; i < moves; i++) {
            int direction = random.nextInt(4);  // 0: 上, 1: 下, 2: 左, 3: 右
            switch (direction) {
                case 0:  // 上移空格
                    if (emptyRow > 0) {
                        swap(initialState, emptyRow - 1, emptyCol, emptyRow, emptyCol);
                        emptyRow--;
                    }
                    break;
                case 1:  // 下移空格
                    if (emptyRow < rows - 1) {
                        swap(initialState, emptyRow + 1, emptyCol, emptyRow, emptyCol);
                        emptyRow++;
                    }
                    break;
                case 2:  // 左移空格
                    if (emptyCol > 0) {
                        swap(initialState, emptyRow, emptyCol - 1, emptyRow, emptyCol);
                        emptyCol--;
                    }
                    break;
                case 3:  // 右移空格
                    if (emptyCol < cols - 1) {
                        swap(initialState, emptyRow, emptyCol + 1, emptyRow, emptyCol);
                        emptyCol++;
                    }
                    break;
            }
        }

        // 将二维数组扁平化
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Row-major placement: with cols = 4, cell (2,3) lands at 2*4+3 = 11.
                numbers[i * cols + j] = initialState[i][j];
            }
        }

        return numbers;
    }

    /**
     * Exchanges two cells in place; every caller passes the blank's position as the second pair.
     */
    private static void swap(int[][] state, int row1, int col1, int row2, int col2) {
        int temp = state[row1][col1];
        state[row1][col1] = state[row2][col2];
        state[row2][col2] = temp;
    }

    public static void main(String[] args) {
        int rows = 3;  // 行数
        int cols = 4;  // 列数
        // The returned layout is discarded, so this only exercises the generator.
        generateSolvableNumbers(rows, cols);
    }
}
